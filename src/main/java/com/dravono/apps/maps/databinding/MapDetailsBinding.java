/*
 * Gives typed access to the place details layout: a description text plus two included
 * sub-layouts, a loading indicator and a button. bind checks these in order, delegates each
 * include to its own binding's bind, and finally casts the root to LinearLayout. A failure can
 * come from this layout or from a nested one, such as a missing renderer inside the loading
 * indicator.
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

/** View binding of map_details.xml. */
public final class MapDetailsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id placeDescription rather than an id named description.
   */
  @NonNull
  public final TextView description;

  /**
   * Bound as MapLoadingBinding, so the progress bar is loadingIndicator.renderer.
   */
  @NonNull
  public final MapLoadingBinding loadingIndicator;

  /**
   * A MapButtonBinding, so the Button itself is actionButton.buttonBackground.
   */
  @NonNull
  public final MapButtonBinding actionButton;

  private MapDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull MapLoadingBinding loadingIndicator, @NonNull MapButtonBinding actionButton) {
    this.rootView = rootView;
    this.description = description;
    this.loadingIndicator = loadingIndicator;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it with no
   * check.
   */
  @NonNull
  public static MapDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order description, loading indicator, action button, and the first one
   * absent is reported.
   */
  @NonNull
  public static MapDetailsBinding bind(@NonNull View rootView) {
    TextView description = rootView.findViewById(R.id.placeDescription);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeDescription));
    }
    View loadingIndicatorView = rootView.findViewById(R.id.loadingIndicator);
    if (loadingIndicatorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingIndicator));
    }
    // MapLoadingBinding.bind then requires a ColoredProgressBar with id renderer inside this
    // include, or it throws.
    MapLoadingBinding loadingIndicator = MapLoadingBinding.bind(loadingIndicatorView);
    View actionButtonView = rootView.findViewById(R.id.actionButton);
    if (actionButtonView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
    }
    MapButtonBinding actionButton = MapButtonBinding.bind(actionButtonView);
    // The root is cast to LinearLayout only after all three lookups succeed.
    return new MapDetailsBinding((LinearLayout) rootView, description, loadingIndicator, actionButton);
  }
}
