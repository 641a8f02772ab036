/*
 * Inflates or wraps the tree filter holder layout, a LinearLayout holding a RecyclerView with id
 * recyclerView. Both inflate overloads end in bind, which finds that list before calling the
 * private constructor, so a binding never exists without it.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of tree_filter_view_holder.xml. */
public final class TreeFilterViewHolderBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private TreeFilterViewHolderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeFilterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view without parent layout params, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeFilterViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_filter_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeFilterViewHolderBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; if the list is absent, bind throws a
    // NullPointerException whose message holds the id's resource name, such as one ending in
    // id/recyclerView.
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new TreeFilterViewHolderBinding((LinearLayout) rootView, recyclerView);
  }
}
