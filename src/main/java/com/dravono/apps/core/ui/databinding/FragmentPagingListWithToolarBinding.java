/*
 * Binds the paging list layout: a LinearLayout root holding a toolbar, a SwipeRefreshLayout, a
 * RecyclerView and a PagingErrorView. The toolbar is reached through the nested holders as
 * appBar.toolbarContainer.toolbarView, and the constructor builds those holders around the one
 * Toolbar it receives. inflate inflates the layout and hands its root to bind, which looks up each
 * view through require and fails on the first one missing.
 */
package com.dravono.apps.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.paging.PagingErrorView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_paging_list_with_toolbar.xml. */
public final class FragmentPagingListWithToolarBinding implements HasRootView {
  /** The app bar part: its toolbar. */
  public static final class AppBar {
    @NonNull
    public final ToolbarContainer toolbarContainer;

    AppBar(@NonNull ToolbarContainer toolbarContainer) {
      this.toolbarContainer = toolbarContainer;
    }
  }

  /** The toolbar part. */
  public static final class ToolbarContainer {
    @NonNull
    public final Toolbar toolbarView;

    ToolbarContainer(@NonNull Toolbar toolbarView) {
      this.toolbarView = toolbarView;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PagingErrorView lottieError;

  private FragmentPagingListWithToolarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull PagingErrorView lottieError) {
    this.rootView = rootView;
    // Only the toolbar comes from the layout; the two holders are plain wrappers created for each
    // binding.
    this.appBar = new AppBar(new ToolbarContainer(toolbarView));
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.lottieError = lottieError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagingListWithToolarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes the parent's layout params; it is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paging_list_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagingListWithToolarBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so a layout missing several views reports toolbarView
    // first, then swipeRefresh, recyclerView and lottieError. The view type each require call
    // returns is inferred from the constructor parameter it fills.
    return new FragmentPagingListWithToolarBinding((LinearLayout) rootView, require(rootView, R.id.toolbarView),
        require(rootView, R.id.swipeRefresh), require(rootView, R.id.recyclerView), require(rootView, R.id.lottieError));
  }

  /**
   * T is inferred at the call site, so a view of another class than expected fails with
   * ClassCastException where it is assigned. A missing id throws NullPointerException naming the
   * id's resource.
   */
  private static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
