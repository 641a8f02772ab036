/*
 * Binds the filter screen's layout, which holds a search bar, a content frame with a list and an
 * empty view, and a show button. Inflate builds the view tree, and bind looks up each of the seven
 * child views in turn. It throws at the first one missing, so an instance only exists with every
 * field set. The root must be a LinearLayout, because bind casts it.
 */
package com.dravono.apps.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_filter.xml. */
public final class FragmentFilterBinding implements HasRootView {
  /**
   * Kept private and exposed through getRoot, so callers get the root typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchQueryText;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Button showButton;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLayout, @NonNull TextView searchQueryText, @NonNull ImageButton clearSearchButton, @NonNull FrameLayout content, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull Button showButton) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchQueryText = searchQueryText;
    this.clearSearchButton = clearSearchButton;
    this.content = content;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.showButton = showButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. Attaching happens below, only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The lookups run in field order and each one stops the bind at the first missing id. A layout
    // lacking both clearSearchButton and showButton reports only clearSearchButton.
    LinearLayout searchLayout = rootView.findViewById(R.id.searchLayout);
    // The message names the missing id's resource, so a layout edit that drops a view shows up
    // here at bind time.
    if (searchLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchLayout));
    }
    TextView searchQueryText = rootView.findViewById(R.id.searchQueryText);
    if (searchQueryText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchQueryText));
    }
    ImageButton clearSearchButton = rootView.findViewById(R.id.clearSearchButton);
    if (clearSearchButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clearSearchButton));
    }
    FrameLayout content = rootView.findViewById(R.id.content);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    TextView emptyView = rootView.findViewById(R.id.emptyView);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyView));
    }
    Button showButton = rootView.findViewById(R.id.showButton);
    if (showButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.showButton));
    }
    // The cast throws a ClassCastException if fragment_filter's root is not a LinearLayout.
    return new FragmentFilterBinding((LinearLayout) rootView, searchLayout, searchQueryText, clearSearchButton, content, recyclerView, emptyView, showButton);
  }
}
