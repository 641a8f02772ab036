/*
 * Binds connection_request: a LinearLayout root with a request container, an ItemDetailsView, age
 * and message texts, an AcceptDeclineView and two included layouts. bind walks the ids in layout
 * order and keeps the current one in id so that missing can name it. Each include is found by its
 * include id, and its root is then passed to PostActionMessageView.bind or
 * ActivitySeparatorBinding.bind. The included layouts are exposed as nested bindings, not as raw
 * views.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.AcceptDeclineView;
import com.valsafen.android.internal.profile.ItemDetailsView;

/** View binding of connection_request.xml: one received connection request: its sender, message, time and answer buttons. */
public final class ConnectionRequestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View requestContainer;

  @NonNull
  public final ItemDetailsView itemDetailsView;

  @NonNull
  public final TextView agoText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AcceptDeclineView acceptDeclineView;

  @NonNull
  public final PostActionMessageView postActionMessageIncluded;

  @NonNull
  public final ActivitySeparatorBinding separatorIncluded;

  private ConnectionRequestBinding(@NonNull LinearLayout rootView, @NonNull View requestContainer, @NonNull ItemDetailsView itemDetailsView, @NonNull TextView agoText, @NonNull TextView messageText, @NonNull AcceptDeclineView acceptDeclineView, @NonNull PostActionMessageView postActionMessageIncluded, @NonNull ActivitySeparatorBinding separatorIncluded) {
    this.rootView = rootView;
    this.requestContainer = requestContainer;
    this.itemDetailsView = itemDetailsView;
    this.agoText = agoText;
    this.messageText = messageText;
    this.acceptDeclineView = acceptDeclineView;
    this.postActionMessageIncluded = postActionMessageIncluded;
    this.separatorIncluded = separatorIncluded;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connection_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionRequestBinding bind(@NonNull View rootView) {
    // Holds the resource being looked up at each step, so every failure branch passes the right id
    // to missing.
    int id;
    id = R.id.requestContainer;
    View requestContainer = rootView.findViewById(id);
    if (requestContainer == null) {
      // missing always throws, so this return never completes. It only lets the failure branch end
      // bind in a form the compiler accepts.
      return missing(rootView, id);
    }
    id = R.id.itemDetailsView;
    ItemDetailsView itemDetailsView = rootView.findViewById(id);
    if (itemDetailsView == null) {
      return missing(rootView, id);
    }
    id = R.id.agoText;
    TextView agoText = rootView.findViewById(id);
    if (agoText == null) {
      return missing(rootView, id);
    }
    id = R.id.messageText;
    TextView messageText = rootView.findViewById(id);
    if (messageText == null) {
      return missing(rootView, id);
    }
    id = R.id.acceptDeclineView;
    AcceptDeclineView acceptDeclineView = rootView.findViewById(id);
    if (acceptDeclineView == null) {
      return missing(rootView, id);
    }
    id = R.id.postActionMessageIncluded;
    View postActionMessageIncludedView = rootView.findViewById(id);
    if (postActionMessageIncludedView == null) {
      return missing(rootView, id);
    }
    // PostActionMessageView.bind receives the include's own root, found by
    // postActionMessageIncluded, not the outer rootView. Any failure inside it happens after the
    // direct views have all been found.
    PostActionMessageView postActionMessageIncluded = PostActionMessageView.bind(postActionMessageIncludedView);
    id = R.id.separatorIncluded;
    View separatorIncludedView = rootView.findViewById(id);
    if (separatorIncludedView == null) {
      return missing(rootView, id);
    }
    // ActivitySeparatorBinding.bind casts its argument to FrameLayout and looks for separator. The
    // include with id separatorIncluded must therefore keep activity_separator's FrameLayout root,
    // or the error names separator instead of separatorIncluded.
    ActivitySeparatorBinding separatorIncluded = ActivitySeparatorBinding.bind(separatorIncludedView);
    // The outer root must be a LinearLayout or this cast throws ClassCastException after every
    // lookup has succeeded.
    return new ConnectionRequestBinding((LinearLayout) rootView, requestContainer, itemDetailsView, agoText, messageText, acceptDeclineView, postActionMessageIncluded, separatorIncluded);
  }

  /**
   * Declared to return the binding type only so that callers can write return missing(...). It
   * always throws a NullPointerException carrying the resource name of id.
   */
  private static ConnectionRequestBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
