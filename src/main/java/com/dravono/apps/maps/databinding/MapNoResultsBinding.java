/*
 * Binds a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * is the only way to reach the text. bind casts the given view and does no lookups.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_no_results.xml. */
public final class MapNoResultsBinding implements HasRootView {
  @NonNull
  private final TextView rootView;

  private MapNoResultsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MapNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapNoResultsBinding bind(@NonNull View rootView) {
    // ActivityMapsBinding calls this on the view found as noResultsIncluded, so that view must be
    // a TextView or this cast throws.
    return new MapNoResultsBinding((TextView) rootView);
  }
}
