/*
 * Holds the message TextView of post_action_message, under a FrameLayout root. inflate builds the
 * layout and passes it to bind, which checks that the text view exists before constructing the
 * holder. It does not implement HasRootView, so code written against that interface cannot accept
 * it.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of post_action_message.xml: the outcome of an answered request. */
public final class PostActionMessageView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Private; instances exist only through bind, after messageText has been found.
   */
  private PostActionMessageView(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostActionMessageView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.post_action_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostActionMessageView bind(@NonNull View rootView) {
    TextView messageText = rootView.findViewById(R.id.messageText);
    if (messageText == null) {
      // getResourceName renders the numeric id as "package:id/messageText", which makes the
      // failure readable.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageText));
    }
    // The root must be a FrameLayout; any other root type throws ClassCastException at this cast.
    return new PostActionMessageView((FrameLayout) rootView, messageText);
  }
}
