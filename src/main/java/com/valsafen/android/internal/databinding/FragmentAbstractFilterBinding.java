/*
 * Wraps the view tree of fragment_abstract_filter so callers get typed, non-null references to its
 * toolbar, content frame, touch interceptor, shadow and the included filter bottom sheet. The two
 * inflate overloads build the tree and pass it to bind, which resolves every child once and fails
 * fast on the first missing id. The filter bottom sheet is exposed as its own nested binding, so
 * its children are reached through filtersBottomSheetIncluded rather than found again here.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_abstract_filter.xml. */
public final class FragmentAbstractFilterBinding implements HasRootView {
  /**
   * The root is private and handed out only through getRoot, which meets the HasRootView contract
   * with the concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View touchInterceptor;

  @NonNull
  public final View shadow;

  @NonNull
  public final FilterBottomSheetBinding filtersBottomSheetIncluded;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentAbstractFilterBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbarView, @NonNull FrameLayout content, @NonNull View touchInterceptor, @NonNull View shadow, @NonNull FilterBottomSheetBinding filtersBottomSheetIncluded) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.content = content;
    this.touchInterceptor = touchInterceptor;
    this.shadow = shadow;
    this.filtersBottomSheetIncluded = filtersBottomSheetIncluded;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbstractFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller gets a detached tree and is in charge of
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbstractFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // from the parent; attaching is done separately below, so attachToParent set to true with a
    // null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_abstract_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbstractFilterBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id; the exception message carries
    // that id's resource name, such as the full name of R.id.toolbarView.
    Toolbar toolbarView = rootView.findViewById(R.id.toolbarView);
    if (toolbarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarView));
    }
    FrameLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
    }
    View touchInterceptor = rootView.findViewById(R.id.touchInterceptor);
    if (touchInterceptor == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.touchInterceptor));
    }
    View shadow = rootView.findViewById(R.id.shadow);
    if (shadow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shadow));
    }
    View filtersBottomSheetIncluded = rootView.findViewById(R.id.filtersBottomSheetIncluded);
    if (filtersBottomSheetIncluded == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.filtersBottomSheetIncluded));
    }
    // The cast throws ClassCastException if the given root is not a CoordinatorLayout; the bottom
    // sheet view is passed to FilterBottomSheetBinding.bind, which does its own checks of that
    // subtree.
    return new FragmentAbstractFilterBinding((CoordinatorLayout) rootView, toolbarView, content, touchInterceptor, shadow, FilterBottomSheetBinding.bind(filtersBottomSheetIncluded));
  }
}
