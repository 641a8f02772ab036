/*
 * Holds typed references to the views of the maps activity layout, so callers can use fields
 * instead of repeated id lookups. Every instance comes from bind, either directly or through one
 * of the two inflate overloads. bind finds each required view under the given root, passes each
 * included sub-layout to its own binding class's bind, and hands the results to the private
 * constructor. The fields are final, so the references never change after construction. A missing
 * view stops binding with a NullPointerException, and getRoot returns the CoordinatorLayout that
 * holds the whole tree.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.maps.R;
import com.mapbox.maps.MapView;
import com.valsafen.android.internal.paging.PagingErrorView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_maps.xml. */
public final class ActivityMapsBinding implements HasRootView {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Included sub-layouts are held as their own binding objects rather than as plain views, so
   * their children are one level deeper, for example floatingActionIncluded.buttonBackground.
   */
  @NonNull
  public final MapToolbarBinding toolbarIncluded;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PagingErrorView errorView;

  @NonNull
  public final FrameLayout searchResultsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MapNoResultsBinding noResultsIncluded;

  @NonNull
  public final AppCompatImageButton locationButton;

  @NonNull
  public final MapButtonBinding floatingActionIncluded;

  @NonNull
  public final MapDirectionsBinding directionsIncluded;

  /**
   * Filled from the view whose id is k4, not from an id that matches this field's name.
   */
  @NonNull
  public final FrameLayout directionsFragmentContainer;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MapSheetContentBinding bottomSheetContent;

  @NonNull
  public final MapDetailsBinding detailsIncluded;

  @NonNull
  public final MapActionsBinding actionsIncluded;

  /**
   * Only bind calls this constructor, and it only stores each reference. It checks nothing itself
   * because bind has already rejected absent views.
   */
  private ActivityMapsBinding(@NonNull CoordinatorLayout rootView, @NonNull MapToolbarBinding toolbarIncluded, @NonNull MapView mapView, @NonNull FrameLayout messageContainer, @NonNull ProgressBar progressBar, @NonNull PagingErrorView errorView, @NonNull FrameLayout searchResultsContainer, @NonNull RecyclerView recyclerView, @NonNull MapNoResultsBinding noResultsIncluded, @NonNull AppCompatImageButton locationButton, @NonNull MapButtonBinding floatingActionIncluded, @NonNull MapDirectionsBinding directionsIncluded, @NonNull FrameLayout directionsFragmentContainer, @NonNull LinearLayout bottomSheet, @NonNull MapSheetContentBinding bottomSheetContent, @NonNull MapDetailsBinding detailsIncluded, @NonNull MapActionsBinding actionsIncluded) {
    this.rootView = rootView;
    this.toolbarIncluded = toolbarIncluded;
    this.mapView = mapView;
    this.messageContainer = messageContainer;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.searchResultsContainer = searchResultsContainer;
    this.recyclerView = recyclerView;
    this.noResultsIncluded = noResultsIncluded;
    this.locationButton = locationButton;
    this.floatingActionIncluded = floatingActionIncluded;
    this.directionsIncluded = directionsIncluded;
    this.directionsFragmentContainer = directionsFragmentContainer;
    this.bottomSheet = bottomSheet;
    this.bottomSheetContent = bottomSheetContent;
    this.detailsIncluded = detailsIncluded;
    this.actionsIncluded = actionsIncluded;
  }

  /**
   * Overrides the HasRootView method with a narrower return type, so callers get a
   * CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add getRoot() to a window or view, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent is still used so the root's layout attributes become layout
   * params of the parent's type.
   */
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    // The view is attached here with addView instead of by the inflater. With attachToRoot set to
    // true the inflater would return the parent, and bind needs the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view tree built from the activity maps layout. The checks run in field order, so the
   * first absent id is the one named in the exception. A root that is not a CoordinatorLayout
   * fails only at the final cast, after every lookup has passed.
   */
  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    View toolbarIncludedView = rootView.findViewById(R.id.toolbarIncluded);
    if (toolbarIncludedView == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the view, for example one ending in id/toolbarIncluded.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarIncluded));
    }
    // The found include view is handed to the sub-binding as its root. That binding then checks
    // its own children and casts the view to the root type it expects, so a failure can come from
    // inside the included layout.
    MapToolbarBinding toolbarIncluded = MapToolbarBinding.bind(toolbarIncludedView);
    MapView mapView = rootView.findViewById(R.id.mapView);
    if (mapView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mapView));
    }
    FrameLayout messageContainer = rootView.findViewById(R.id.messageContainer);
    if (messageContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageContainer));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    PagingErrorView errorView = rootView.findViewById(R.id.errorView);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
    }
    FrameLayout searchResultsContainer = rootView.findViewById(R.id.searchResultsContainer);
    if (searchResultsContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchResultsContainer));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    View noResultsIncludedView = rootView.findViewById(R.id.noResultsIncluded);
    if (noResultsIncludedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.noResultsIncluded));
    }
    MapNoResultsBinding noResultsIncluded = MapNoResultsBinding.bind(noResultsIncludedView);
    AppCompatImageButton locationButton = rootView.findViewById(R.id.locationButton);
    if (locationButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.locationButton));
    }
    View floatingActionIncludedView = rootView.findViewById(R.id.floatingActionIncluded);
    if (floatingActionIncludedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.floatingActionIncluded));
    }
    MapButtonBinding floatingActionIncluded = MapButtonBinding.bind(floatingActionIncludedView);
    View directionsIncludedView = rootView.findViewById(R.id.directionsIncluded);
    if (directionsIncludedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.directionsIncluded));
    }
    MapDirectionsBinding directionsIncluded = MapDirectionsBinding.bind(directionsIncludedView);
    FrameLayout directionsFragmentContainer = rootView.findViewById(R.id.k4);
    if (directionsFragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.k4));
    }
    LinearLayout bottomSheet = rootView.findViewById(R.id.bottomSheet);
    if (bottomSheet == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomSheet));
    }
    View bottomSheetContentView = rootView.findViewById(R.id.bottomSheetContent);
    if (bottomSheetContentView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomSheetContent));
    }
    MapSheetContentBinding bottomSheetContent = MapSheetContentBinding.bind(bottomSheetContentView);
    View detailsIncludedView = rootView.findViewById(R.id.detailsIncluded);
    if (detailsIncludedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsIncluded));
    }
    MapDetailsBinding detailsIncluded = MapDetailsBinding.bind(detailsIncludedView);
    View actionsIncludedView = rootView.findViewById(R.id.actionsIncluded);
    if (actionsIncludedView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionsIncluded));
    }
    MapActionsBinding actionsIncluded = MapActionsBinding.bind(actionsIncludedView);
    // The root cast is the last step, so a missing child is reported before a wrong root type
    // would be.
    return new ActivityMapsBinding((CoordinatorLayout) rootView, toolbarIncluded, mapView, messageContainer, progressBar, errorView, searchResultsContainer, recyclerView, noResultsIncluded, locationButton, floatingActionIncluded, directionsIncluded, directionsFragmentContainer, bottomSheet, bottomSheetContent, detailsIncluded, actionsIncluded);
  }
}
