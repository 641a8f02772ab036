/*
 * Binds the directions toolbar layout, whose one required child is an AppCompat Toolbar. bind
 * finds it by id, throws a NullPointerException naming the id if it is absent, and casts the root
 * to FrameLayout. FragmentDirectionsPickerBinding reaches this binding through its toolbarLayout
 * field.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_directions_toolbar.xml. */
public final class MapDirectionsToolbarBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id directionsToolbar rather than by an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private MapDirectionsToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDirectionsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. parent also supplies layout params of its
   * own type for the root.
   */
  @NonNull
  public static MapDirectionsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_directions_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDirectionsToolbarBinding bind(@NonNull View rootView) {
    // findViewById searches every descendant, so the toolbar may be nested at any depth under the
    // FrameLayout.
    Toolbar toolbar = rootView.findViewById(R.id.directionsToolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.directionsToolbar));
    }
    return new MapDirectionsToolbarBinding((FrameLayout) rootView, toolbar);
  }
}
