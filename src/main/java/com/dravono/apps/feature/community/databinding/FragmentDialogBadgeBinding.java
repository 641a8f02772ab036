/*
 * Binds fragment_dialog_badge, under a LinearLayout root: a title and two texts above a ViewPager2
 * flanked by left and right arrow buttons, with a CircleIndicator3 of dots. inflate creates the
 * view and hands it to bind. bind resolves all seven children by id through require and gives them
 * to the private constructor, so a built binding holds every view.
 */
package com.dravono.apps.feature.community.databinding;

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
import com.valsafen.android.internal.views.HasRootView;
import me.relex.circleindicator.CircleIndicator3;

/** View binding of fragment_dialog_badge.xml. */
public final class FragmentDialogBadgeBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageButton arrowLeftImageButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageButton arrowRightImageButton;

  @NonNull
  public final CircleIndicator3 dotsIndicator;

  private FragmentDialogBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull ImageButton arrowLeftImageButton, @NonNull ViewPager2 viewPager, @NonNull ImageButton arrowRightImageButton, @NonNull CircleIndicator3 dotsIndicator) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.arrowLeftImageButton = arrowLeftImageButton;
    this.viewPager = viewPager;
    this.arrowRightImageButton = arrowRightImageButton;
    this.dotsIndicator = dotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_badge, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the earlier inflate took only layout params from it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBadgeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, then the seven lookups run in argument order and the
    // first absent id stops the binding. T is inferred per argument from the constructor, so
    // viewPager, for example, must be a ViewPager2 or a ClassCastException follows.
    return new FragmentDialogBadgeBinding((LinearLayout) rootView, require(rootView, R.id.titleText), require(rootView, R.id.primaryText), require(rootView, R.id.secondaryText), require(rootView, R.id.arrowLeftImageButton), require(rootView, R.id.viewPager), require(rootView, R.id.arrowRightImageButton), require(rootView, R.id.dotsIndicator));
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the int id into its package:type/entry name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
