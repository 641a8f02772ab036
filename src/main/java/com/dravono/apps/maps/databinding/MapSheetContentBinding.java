/*
 * Binds the bottom sheet content layout, which wraps one included partial details layout. From the
 * activity the nesting is three levels deep:
 * ActivityMapsBinding.bottomSheetContent.partialDetailsIncluded.title reaches a text view. bind
 * looks up the include, lets MapPartialDetailsBinding.bind check its two text views, and then
 * casts the root to LinearLayout.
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

/** View binding of map_sheet_content.xml. */
public final class MapSheetContentBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so its title and subtitle fields are reached through it.
   */
  @NonNull
  public final MapPartialDetailsBinding partialDetailsIncluded;

  private MapSheetContentBinding(@NonNull LinearLayout rootView, @NonNull MapPartialDetailsBinding partialDetailsIncluded) {
    this.rootView = rootView;
    this.partialDetailsIncluded = partialDetailsIncluded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MapSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetContentBinding bind(@NonNull View rootView) {
    // A missing include throws here. A missing text view inside it throws from the nested bind.
    View partialDetailsIncludedView = rootView.findViewById(R.id.partialDetailsIncluded);
    if (partialDetailsIncludedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.partialDetailsIncluded));
    }
    MapPartialDetailsBinding partialDetailsIncluded = MapPartialDetailsBinding.bind(partialDetailsIncludedView);
    // The cast to LinearLayout is the last step, after the nested binding has succeeded.
    return new MapSheetContentBinding((LinearLayout) rootView, partialDetailsIncluded);
  }
}
