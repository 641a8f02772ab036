/*
 * Binds the map_toolbar layout. inflate builds the view tree and hands it to bind. bind finds the
 * nested toolbarContent view and wraps it in its own MapToolbarContentBinding, so callers reach
 * the toolbar through toolbarContent.toolbarView. The root must be a LinearLayout and the nested
 * view must exist, or bind throws.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_toolbar.xml. */
public final class MapToolbarBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the nested map_toolbar_content layout, built by MapToolbarContentBinding.bind from
   * the toolbarContent view.
   */
  @NonNull
  public final MapToolbarContentBinding toolbarContent;

  private MapToolbarBinding(@NonNull LinearLayout rootView, @NonNull MapToolbarContentBinding toolbarContent) {
    this.rootView = rootView;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.map_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolbarBinding bind(@NonNull View rootView) {
    View toolbarContentView = rootView.findViewById(R.id.toolbarContent);
    if (toolbarContentView == null) {
      // Names the missing ID's resource rather than returning a binding with a null part.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarContent));
    }
    MapToolbarContentBinding toolbarContent = MapToolbarContentBinding.bind(toolbarContentView);
    return new MapToolbarBinding((LinearLayout) rootView, toolbarContent);
  }
}
