/*
 * Wraps the actions layout, whose only required child is an included button bound as
 * MapButtonBinding. bind finds that include by id, leaves its inner checks to
 * MapButtonBinding.bind, and then casts the root to LinearLayout. Both inflate overloads go
 * through bind.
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

/** View binding of map_actions.xml. */
public final class MapActionsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A wrapper binding with a FrameLayout root. The Button widget itself is
   * primaryButton.buttonBackground.
   */
  @NonNull
  public final MapButtonBinding primaryButton;

  private MapActionsBinding(@NonNull LinearLayout rootView, @NonNull MapButtonBinding primaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached with addView after inflating, so bind receives the layout root rather
   * than the parent. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static MapActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActionsBinding bind(@NonNull View rootView) {
    // A missing include throws here, before the nested bind can run.
    View primaryButtonView = rootView.findViewById(R.id.primaryButton);
    if (primaryButtonView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primaryButton));
    }
    MapButtonBinding primaryButton = MapButtonBinding.bind(primaryButtonView);
    return new MapActionsBinding((LinearLayout) rootView, primaryButton);
  }
}
