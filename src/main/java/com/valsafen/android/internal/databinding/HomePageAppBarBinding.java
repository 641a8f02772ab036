package com.valsafen.android.internal.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of home_page_app_bar.xml. */
public final class HomePageAppBarBinding implements HasRootView {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final HomePageToolbarBinding toolbar;

  private HomePageAppBarBinding(@NonNull AppBarLayout rootView, @NonNull HomePageToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageAppBarBinding bind(@NonNull View rootView) {
    // The include in fragment_custom_dev_home_page gives this root the same id as the nested
    // toolbar include, so only the children are searched (as generated bindings do).
    View toolbar = null;
    android.view.ViewGroup group = (android.view.ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount() && toolbar == null; i++) {
      toolbar = group.getChildAt(i).findViewById(R.id.toolbar);
    }
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: toolbar");
    }
    return new HomePageAppBarBinding((AppBarLayout) rootView, HomePageToolbarBinding.bind(toolbar));
  }
}
