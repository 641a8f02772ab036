/*
 * Binds the map_toolbar_content layout. inflate builds it, optionally adds it to a parent and
 * passes it to bind, which pulls out the Toolbar with ID toolbarView. MapToolbarBinding.bind also
 * calls bind on its nested view, so this layout works both alone and inside the map toolbar.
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

/** View binding of map_toolbar_content.xml. */
public final class MapToolbarContentBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  private MapToolbarContentBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolbarContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolbarContentBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so the toolbar may sit at any depth.
    Toolbar toolbarView = rootView.findViewById(R.id.toolbarView);
    if (toolbarView == null) {
      // Fails at once, naming the ID's resource, instead of building a binding with a null
      // toolbar.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarView));
    }
    // The cast throws ClassCastException unless the layout's root is a FrameLayout.
    return new MapToolbarContentBinding((FrameLayout) rootView, toolbarView);
  }
}
