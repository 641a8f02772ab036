/*
 * Binds a layout that exposes only its FrameLayout root. bind does no lookups, and its one
 * possible failure is the cast when the view is not a FrameLayout.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_directions_loading.xml. */
public final class MapDirectionsLoadingBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  private MapDirectionsLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDirectionsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static MapDirectionsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_directions_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDirectionsLoadingBinding bind(@NonNull View rootView) {
    // The cast is the only check, so a ClassCastException is the only failure this method can
    // raise.
    return new MapDirectionsLoadingBinding((FrameLayout) rootView);
  }
}
