/*
 * Binds the carousel layout with a toolbar. d inflates it and attaches it when asked. bind
 * resolves the app bar, scroll-up button and pager by their carousel ids, and wraps the app bar in
 * its own LayoutAppBarBinding. The scroll-up and pager ids are the same ones k uses.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.dravono.apps.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsafen.android.internal.databinding.LayoutAppBarBinding;
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of fragment_carousel_toolbar.xml (CarouselFragment with a toolbar): b is the
 * included app bar, c_3 the scroll-up button, d_3 the pager.
 */
public final class l implements HasRootView {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppBarBinding b;

  @NonNull
  public final FloatingActionButton c_3;

  @NonNull
  public final ViewPager2 d_3;

  private l(@NonNull CoordinatorLayout rootView, @NonNull LayoutAppBarBinding b, @NonNull FloatingActionButton c_3, @NonNull ViewPager2 d_3) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d_3 = d_3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** inflate */
  @NonNull
  public static l d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_carousel_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static l bind(@NonNull View rootView) {
    // The app bar is found as a plain View. It is handed to LayoutAppBarBinding.bind only after
    // the null check below.
    View appBar = rootView.findViewById(R.id.carouselAppBar);
    FloatingActionButton scrollUp = rootView.findViewById(R.id.carouselScrollUp);
    ViewPager2 pager = rootView.findViewById(R.id.carouselPager);
    // One combined check: if any of the three is missing, the same message results, naming the
    // layout but not the id.
    if (appBar == null || scrollUp == null || pager == null) {
      throw new NullPointerException("Missing required view in fragment_carousel_toolbar");
    }
    // Casting assumes the root is a CoordinatorLayout.
    return new l((CoordinatorLayout) rootView, LayoutAppBarBinding.bind(appBar), scrollUp, pager);
  }
}
