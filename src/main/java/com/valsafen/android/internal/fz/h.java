/*
 * Binds fragment_conversations to its list, swipe-refresh container and error text: inflate
 * creates the layout and hands its root to bind, which looks up the three views by id and builds
 * the holder; getRoot returns the FrameLayout root for HasRootView.
 */
package com.valsafen.android.internal.fz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_conversations.xml: d is the list. */
public final class h implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView d;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView errorView;

  private h(@NonNull FrameLayout rootView, @NonNull RecyclerView d, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView errorView) {
    this.rootView = rootView;
    this.d = d;
    this.swipeRefresh = swipeRefresh;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static h inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root instead of the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static h bind(@NonNull View rootView) {
    RecyclerView list = rootView.findViewById(R.id.conversationsList);
    SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.conversationsSwipeRefresh);
    TextView errorView = rootView.findViewById(R.id.conversationsErrorView);
    // Fails at bind time rather than later on a null field.
    if (list == null || swipeRefresh == null || errorView == null) {
      throw new NullPointerException("Missing required view in fragment_conversations");
    }
    // The layout's root must be a FrameLayout or the cast throws.
    return new h((FrameLayout) rootView, list, swipeRefresh, errorView);
  }
}
