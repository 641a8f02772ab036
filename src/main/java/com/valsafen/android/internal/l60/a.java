package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.databinding.LayoutAppBarBinding;
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of activity_abstract_nav.xml (AbstractNavActivity): b is the included default app
 * bar, c_3 the nav host container. c_3 has the id nav_host_container, since
 * AbstractNavActivity.getNavController looks the controller up by that id (b40.f.j.w5).
 */
public final class a implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarBinding b;

  @NonNull
  public final FragmentContainerView c_3;

  private a(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding b, @NonNull FragmentContainerView c_3) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout unattached (inflate). */
  @NonNull
  public static a c(@NonNull LayoutInflater inflater) {
    return d(inflater, null, false);
  }

  /** Inflates the layout, attaching it to parent when asked (inflate). */
  @NonNull
  public static a d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abstract_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static a bind(@NonNull View rootView) {
    View b = rootView.findViewById(R.id.b);
    if (b == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b));
    }
    FragmentContainerView c_3 = rootView.findViewById(R.id.nav_host_container);
    if (c_3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nav_host_container));
    }
    return new a((LinearLayout) rootView, LayoutAppBarBinding.bind(b), c_3);
  }
}
