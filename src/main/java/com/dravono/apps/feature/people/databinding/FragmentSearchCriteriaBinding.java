/*
 * Inflates or binds fragment_search_criteria, whose root is a LinearLayout holding an autocomplete
 * field, a search button, a swipe refresh layout and a recycler view. inflate only inflates and
 * optionally attaches, then hands the root to bind. bind finds the four views and fails with the
 * name of the first one missing.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.feature.people.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_search_criteria.xml: the criteria field, its button and the criteria's tags. */
public final class FragmentSearchCriteriaBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView editText;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchCriteriaBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView editText,
      @NonNull Button searchButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.searchButton = searchButton;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCriteriaBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup returns null the exception names
    // that view. For example, with editText and searchButton present but no swipeRefresh, id is
    // R.id.swipeRefresh when the throw is reached.
    int id = R.id.editText;
    AutoCompleteTextView editText = rootView.findViewById(id);
    if (editText != null) {
      id = R.id.searchButton;
      Button searchButton = rootView.findViewById(id);
      if (searchButton != null) {
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh != null) {
          id = R.id.recyclerView;
          RecyclerView recyclerView = rootView.findViewById(id);
          if (recyclerView != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentSearchCriteriaBinding((LinearLayout) rootView, editText, searchButton, swipeRefresh, recyclerView);
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the id into its package,
    // type and entry name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
