/*
 * Holds the image carousel layout's root LinearLayout and its title, ViewPager2 pager, TabLayout
 * tabs and close button, each found once by id so callers use fields instead of repeated lookups.
 * Both inflate overloads inflate the layout and pass its root to bind, which checks every required
 * view and builds the binding. bind can also wrap a root that was inflated elsewhere. getRoot
 * returns that root for whatever shows it.
 */
package com.dravono.apps.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.dravono.apps.android.R;
import com.google.android.material.tabs.TabLayout;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_image_carousel.xml. */
public final class FragmentImageCarouselBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageButton closeButton;

  private FragmentImageCarouselBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.title = title;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params generated by it,
    // and bind always receives the layout's own root. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCarouselBinding bind(@NonNull View rootView) {
    // Each lookup fails fast with a NullPointerException naming the missing id's resource, so a
    // layout that lacks one of the four views breaks at bind time rather than at first use.
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
    }
    TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabLayout));
    }
    ImageButton closeButton = rootView.findViewById(R.id.closeButton);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentImageCarouselBinding((LinearLayout) rootView, title, viewPager, tabLayout, closeButton);
  }
}
