/*
 * Binds the chat list screen, either by inflating fragment_chat_list through d or by wrapping an
 * existing view through bind. bind looks up the toolbar, empty view, list and refresh layout, then
 * wraps the toolbar in its own w binding. The root must be a LinearLayout for the cast to hold.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.ErrorViewComposeView;
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of fragment_chat_list.xml: c the toolbar, d the empty view, e the list, f its
 * pull-to-refresh.
 */
public final class g implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final w c;

  @NonNull
  public final ErrorViewComposeView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final SwipeRefreshLayout f;

  private g(@NonNull LinearLayout rootView, @NonNull w c, @NonNull ErrorViewComposeView d,
      @NonNull RecyclerView e, @NonNull SwipeRefreshLayout f) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** inflate */
  @NonNull
  public static g d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root;
    // the view is added by hand afterwards, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static g bind(@NonNull View rootView) {
    View toolbar = rootView.findViewById(R.id.chatListToolbar);
    ErrorViewComposeView empty = rootView.findViewById(R.id.chatListEmpty);
    RecyclerView list = rootView.findViewById(R.id.chatList);
    SwipeRefreshLayout refresh = rootView.findViewById(R.id.chatListRefresh);
    // findViewById returns null for an absent id, so one missing view fails the whole bind here.
    if (toolbar == null || empty == null || list == null || refresh == null) {
      throw new NullPointerException("Missing required view in fragment_chat_list");
    }
    // The toolbar view is bound through w.bind, which does its own lookups and may throw as well.
    return new g((LinearLayout) rootView, w.bind(toolbar), empty, list, refresh);
  }
}
