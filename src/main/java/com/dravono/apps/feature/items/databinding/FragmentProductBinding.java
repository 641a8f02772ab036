/*
 * Gives direct references to the views of the fragment_product layout: a swipe-refresh container,
 * a nested scroll view, a recycler view, and the bottom hint bar wrapped in its own
 * ProductsHintBinding. The only way to build one is inflate, which inflates the layout and looks
 * up each view by id in a single pass.
 */
package com.dravono.apps.feature.items.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.feature.items.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_product.xml: a product page's sections and its hint bar. */
public final class FragmentProductBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProductsHintBinding bottomBar;

  private FragmentProductBinding(@NonNull View rootView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ProductsHintBinding bottomBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a parent given, inflate returns the parent rather than the
    // layout's root, so the lookups search the parent and getRoot returns it.
    View root = inflater.inflate(R.layout.fragment_product, parent, attachToParent);
    return new FragmentProductBinding(root, root.findViewById(R.id.refreshLayout), root.findViewById(R.id.scrollView),
        root.findViewById(R.id.recyclerView), ProductsHintBinding.bind(root.findViewById(R.id.bottomBar)));
  }
}
