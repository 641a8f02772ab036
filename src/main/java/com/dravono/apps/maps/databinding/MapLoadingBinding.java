/*
 * Binds the loading layout, which contains a single ColoredProgressBar under a FrameLayout root.
 * bind looks it up, throws a NullPointerException naming the id if it is absent, and casts the
 * root. MapDetailsBinding uses this binding for its loadingIndicator include.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.ColoredProgressBar;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_loading.xml. */
public final class MapLoadingBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ColoredProgressBar from this app's own package, found by the id renderer.
   */
  @NonNull
  public final ColoredProgressBar renderer;

  private MapLoadingBinding(@NonNull FrameLayout rootView, @NonNull ColoredProgressBar renderer) {
    this.rootView = rootView;
    this.renderer = renderer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static MapLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLoadingBinding bind(@NonNull View rootView) {
    // findViewById casts to the declared type without checking, so a view with this id that is not
    // a ColoredProgressBar fails with a ClassCastException at this assignment.
    ColoredProgressBar renderer = rootView.findViewById(R.id.renderer);
    if (renderer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.renderer));
    }
    return new MapLoadingBinding((FrameLayout) rootView, renderer);
  }
}
