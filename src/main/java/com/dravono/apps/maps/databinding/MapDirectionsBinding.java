/*
 * Binds the step-by-step route panel: a title text, a step text, and buttons for moving backward
 * and forward. bind looks up each of the four under the root, stopping with a NullPointerException
 * that names the first missing id. It then casts the root to LinearLayout for the private
 * constructor. The references are final and describe one inflated tree.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of map_directions.xml. */
public final class MapDirectionsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routeTitle;

  @NonNull
  public final TextView stepText;

  /**
   * Taken from the id previousStepButton, and nextButton from nextStepButton. The field names
   * leave out the Step part of those ids.
   */
  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button nextButton;

  private MapDirectionsBinding(@NonNull LinearLayout rootView, @NonNull TextView routeTitle, @NonNull TextView stepText, @NonNull Button previousButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.routeTitle = routeTitle;
    this.stepText = stepText;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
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
  public static MapDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater never attaches the view
   * itself, so bind always receives the layout root.
   */
  @NonNull
  public static MapDirectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks routeTitle, stepText, previousStepButton and nextStepButton in that order.
   */
  @NonNull
  public static MapDirectionsBinding bind(@NonNull View rootView) {
    TextView routeTitle = rootView.findViewById(R.id.routeTitle);
    if (routeTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.routeTitle));
    }
    TextView stepText = rootView.findViewById(R.id.stepText);
    if (stepText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stepText));
    }
    Button previousButton = rootView.findViewById(R.id.previousStepButton);
    if (previousButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previousStepButton));
    }
    Button nextButton = rootView.findViewById(R.id.nextStepButton);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nextStepButton));
    }
    // A root that is not a LinearLayout fails here with a ClassCastException, after all four
    // lookups pass.
    return new MapDirectionsBinding((LinearLayout) rootView, routeTitle, stepText, previousButton, nextButton);
  }
}
