/*
 * Holds the two text views of an inflated search result row, so callers can set the name and
 * aliases without looking them up again. The static d inflates the layout, and bind checks for the
 * views and wraps them.
 */
package com.valsafen.android.internal.he0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_search_result.xml as the directions picker's found location row: b is the name, c_3 the aliases. */
public final class d implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c_3;

  private d(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull TextView c_3) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static d d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that its layout params come from parent.
    // Attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.map_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static d bind(@NonNull View rootView) {
    TextView name = rootView.findViewById(R.id.locationName);
    TextView aliases = rootView.findViewById(R.id.locationAliases);
    // Both views are required: a layout missing either id fails here with NullPointerException.
    if (name == null || aliases == null) {
      throw new NullPointerException("Missing required view in map_search_result");
    }
    // The root must be a LinearLayout, or the cast throws.
    return new d((LinearLayout) rootView, name, aliases);
  }
}
