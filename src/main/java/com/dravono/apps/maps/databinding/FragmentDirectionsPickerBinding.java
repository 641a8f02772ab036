/*
 * Gives typed access to the directions picker's views, two of which are included sub-layouts bound
 * through their own binding classes. Both inflate overloads end in bind. bind looks up each
 * required view under the root, throws a NullPointerException naming the first one absent, and
 * only then casts the root to LinearLayout for the private constructor. The stored references are
 * final, so each binding serves exactly one inflated tree.
 */
package com.dravono.apps.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.maps.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_directions_picker.xml. */
public final class FragmentDirectionsPickerBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as MapDirectionsToolbarBinding, so the Toolbar itself is reached as
   * toolbarLayout.toolbar.
   */
  @NonNull
  public final MapDirectionsToolbarBinding toolbarLayout;

  @NonNull
  public final EditText fromEditText;

  @NonNull
  public final EditText toEditText;

  @NonNull
  public final ImageButton swapButton;

  @NonNull
  public final CheckBox avoidStairsCheckBox;

  /**
   * Its binding has only a FrameLayout root and looks up no children, so any FrameLayout with this
   * id satisfies it.
   */
  @NonNull
  public final MapDirectionsLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDirectionsPickerBinding(@NonNull LinearLayout rootView, @NonNull MapDirectionsToolbarBinding toolbarLayout, @NonNull EditText fromEditText, @NonNull EditText toEditText, @NonNull ImageButton swapButton, @NonNull CheckBox avoidStairsCheckBox, @NonNull MapDirectionsLoadingBinding loadingLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.fromEditText = fromEditText;
    this.toEditText = toEditText;
    this.swapButton = swapButton;
    this.avoidStairsCheckBox = avoidStairsCheckBox;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the LinearLayout root with its concrete type, so a fragment can hand it back as its
   * view without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent and without layout params derived from one. The caller has to
   * attach getRoot() itself.
   */
  @NonNull
  public static FragmentDirectionsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it with no
   * check.
   */
  @NonNull
  public static FragmentDirectionsPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root for bind. parent
    // only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_directions_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is checked in turn, and an absent one stops binding with its resource name in
   * the message.
   */
  @NonNull
  public static FragmentDirectionsPickerBinding bind(@NonNull View rootView) {
    View toolbarLayoutView = rootView.findViewById(R.id.toolbarLayout);
    if (toolbarLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarLayout));
    }
    MapDirectionsToolbarBinding toolbarLayout = MapDirectionsToolbarBinding.bind(toolbarLayoutView);
    EditText fromEditText = rootView.findViewById(R.id.fromEditText);
    if (fromEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fromEditText));
    }
    EditText toEditText = rootView.findViewById(R.id.toEditText);
    if (toEditText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toEditText));
    }
    ImageButton swapButton = rootView.findViewById(R.id.swapButton);
    if (swapButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swapButton));
    }
    CheckBox avoidStairsCheckBox = rootView.findViewById(R.id.avoidStairsCheckBox);
    if (avoidStairsCheckBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avoidStairsCheckBox));
    }
    View loadingLayoutView = rootView.findViewById(R.id.loadingLayout);
    if (loadingLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loadingLayout));
    }
    MapDirectionsLoadingBinding loadingLayout = MapDirectionsLoadingBinding.bind(loadingLayoutView);
    // The list is looked up by the id directionsResults, not by an id named after the recyclerView
    // field.
    RecyclerView recyclerView = rootView.findViewById(R.id.directionsResults);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.directionsResults));
    }
    // The cast to LinearLayout comes only after every child was found, so a wrong root type
    // surfaces as a ClassCastException at this point.
    return new FragmentDirectionsPickerBinding((LinearLayout) rootView, toolbarLayout, fromEditText, toEditText, swapButton, avoidStairsCheckBox, loadingLayout, recyclerView);
  }
}
