/*
 * Binds the short place summary layout: two text views, a title and a subtitle, under a
 * LinearLayout root. bind finds both by id, throws a NullPointerException naming the first absent
 * one, and then casts the root. MapSheetContentBinding uses this binding for its single include.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_partial_details.xml. */
public final class MapPartialDetailsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * title and subtitle are filled from the ids placeTitle and placeSubtitle, not from ids that
   * match the field names.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private MapPartialDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Returns the LinearLayout root with its concrete type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPartialDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static MapPartialDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_partial_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * placeTitle is checked before placeSubtitle, so if both are absent only placeTitle is named.
   */
  @NonNull
  public static MapPartialDetailsBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.placeTitle);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeTitle));
    }
    TextView subtitle = rootView.findViewById(R.id.placeSubtitle);
    if (subtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeSubtitle));
    }
    // The root cast runs only after both text views were found.
    return new MapPartialDetailsBinding((LinearLayout) rootView, title, subtitle);
  }
}
