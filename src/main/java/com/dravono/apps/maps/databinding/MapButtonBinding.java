/*
 * Binds the single-button layout that ActivityMapsBinding, MapActionsBinding and MapDetailsBinding
 * all reuse for their included buttons. bind requires a Button with id buttonBackground under the
 * root and casts the root to FrameLayout. Every include of this layout must keep that structure,
 * or the enclosing bind fails.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_button.xml. */
public final class MapButtonBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Button inside the FrameLayout root, whereas getRoot returns the surrounding FrameLayout.
   */
  @NonNull
  public final Button buttonBackground;

  private MapButtonBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBackground) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static MapButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapButtonBinding bind(@NonNull View rootView) {
    // findViewById searches all descendants, so the button may sit at any depth under the root,
    // not only as a direct child.
    Button buttonBackground = rootView.findViewById(R.id.buttonBackground);
    if (buttonBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonBackground));
    }
    return new MapButtonBinding((FrameLayout) rootView, buttonBackground);
  }
}
