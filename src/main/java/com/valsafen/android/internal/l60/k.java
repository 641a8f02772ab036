/*
 * Binds the carousel layout without a toolbar. d inflates it and attaches it when asked. bind then
 * looks up the scroll-up button and the pager by their carousel ids and wraps them with the
 * coordinator root.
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
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of fragment_carousel.xml (CarouselFragment without a toolbar): b is the scroll-up
 * button, c_3 the pager.
 */
public final class k implements HasRootView {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton b;

  @NonNull
  public final ViewPager2 c_3;

  private k(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton b, @NonNull ViewPager2 c_3) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** inflate */
  @NonNull
  public static k d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static k bind(@NonNull View rootView) {
    FloatingActionButton scrollUp = rootView.findViewById(R.id.carouselScrollUp);
    ViewPager2 pager = rootView.findViewById(R.id.carouselPager);
    // Both views are looked up before one combined check, so the message does not say which id was
    // missing.
    if (scrollUp == null || pager == null) {
      throw new NullPointerException("Missing required view in fragment_carousel");
    }
    // Field names differ from the ids: carouselScrollUp goes into b and carouselPager into c_3.
    return new k((CoordinatorLayout) rootView, scrollUp, pager);
  }
}
