/*
 * Binds fragment_program, whose root is itself the SwipeRefreshLayout; it holds a nested scroll
 * view with an offer hint, a Compose banner container and a RecyclerView. inflate passes the tree
 * to bind, which builds the binding in one constructor call. The offer hint is wrapped in its own
 * nested binding.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_program.xml. */
public final class FragmentProgramBinding implements HasRootView {
  /**
   * The same object is also exposed as refreshLayout; there is no second swipe layout in this
   * layout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Set from the root in the constructor, so refreshLayout == getRoot() always holds, and the
   * refresh listener is attached to the root view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgramOfferHintBinding offerHint;

  @NonNull
  public final ComposeView bannerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProgramBinding(@NonNull SwipeRefreshLayout rootView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgramOfferHintBinding offerHint, @NonNull ComposeView bannerContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = rootView;
    this.nestedScrollView = nestedScrollView;
    this.offerHint = offerHint;
    this.bannerContainer = bannerContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramBinding bind(@NonNull View rootView) {
    // The lookups are passed straight to the constructor; the view with R.id.offerHint goes to
    // ProgramOfferHintBinding.bind, which builds the nested hint binding from it, and the root
    // must be a SwipeRefreshLayout or the cast throws.
    return new FragmentProgramBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.nestedScrollView),
        ProgramOfferHintBinding.bind(rootView.findViewById(R.id.offerHint)), rootView.findViewById(R.id.bannerContainer),
        rootView.findViewById(R.id.recyclerView));
  }
}
