/*
 * Binds paging_list: a FrameLayout root holding a RecyclerView, a SwipeRefreshLayout and a
 * PagingErrorView. Both inflate overloads end in bind. bind finds each child by id, throws on the
 * first absent one, and only then casts the root and builds the holder.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.paging.PagingErrorView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of paging_list.xml. */
public final class PagingListBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PagingErrorView errorView;

  /**
   * Private, so a holder comes only from bind, after every child has been found.
   */
  private PagingListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull PagingErrorView errorView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for that parent. Attaching
    // separately lets both cases share the same bind path.
    View root = inflater.inflate(R.layout.paging_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingListBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing one throws. For example, if recyclerView
    // and errorView are both absent, the message names recyclerView only.
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      // getResourceName turns the numeric id into its "package:id/recyclerView" form, so the
      // message names the layout entry rather than a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
    if (swipeRefresh == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipeRefresh));
    }
    PagingErrorView errorView = rootView.findViewById(R.id.errorView);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
    }
    // The layout root must be a FrameLayout. The cast runs after all lookups succeed, so a wrong
    // root type surfaces as ClassCastException, not as a missing-view message.
    return new PagingListBinding((FrameLayout) rootView, recyclerView, swipeRefresh, errorView);
  }
}
