/*
 * Binds session_activity: a LinearLayout with session title and date texts, plus two nested
 * sub-layouts, each wrapped in its own binding. bind finds the texts, then for each nested layout
 * finds its root by id and passes it to that layout's bind. A failure inside a nested bind
 * therefore surfaces from this call. Like PostActionMessageView, it does not implement
 * HasRootView.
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

/** View binding of session_activity.xml. */
public final class SessionActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final TextView date;

  /**
   * This is a nested binding rather than a view; the metadata views are reached through its own
   * fields.
   */
  @NonNull
  public final ActivityMetadataBinding metadata;

  @NonNull
  public final ActivitySeparatorBinding separatorLayout;

  /**
   * Private; only bind calls it, after all four parts have been found and both nested bindings
   * built.
   */
  private SessionActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView sessionTitle, @NonNull TextView date, @NonNull ActivityMetadataBinding metadata, @NonNull ActivitySeparatorBinding separatorLayout) {
    this.rootView = rootView;
    this.sessionTitle = sessionTitle;
    this.date = date;
    this.metadata = metadata;
    this.separatorLayout = separatorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent's type;
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.session_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionActivityBinding bind(@NonNull View rootView) {
    // The text views are checked before the nested layouts. If sessionTitle and metadata are both
    // missing, the message names sessionTitle.
    TextView sessionTitle = rootView.findViewById(R.id.sessionTitle);
    if (sessionTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sessionTitle));
    }
    TextView date = rootView.findViewById(R.id.date);
    if (date == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date));
    }
    // The null check comes before the nested bind, so a missing metadata id is reported here by
    // name. Only a found view is handed to ActivityMetadataBinding.bind.
    View metadataView = rootView.findViewById(R.id.metadata);
    if (metadataView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.metadata));
    }
    ActivityMetadataBinding metadata = ActivityMetadataBinding.bind(metadataView);
    // The separator is resolved after metadata has been bound. If both are absent, only metadata
    // is reported.
    View separatorLayoutView = rootView.findViewById(R.id.separatorLayout);
    if (separatorLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorLayout));
    }
    ActivitySeparatorBinding separatorLayout = ActivitySeparatorBinding.bind(separatorLayoutView);
    // The root must be a LinearLayout; the cast runs after both nested bindings are built.
    return new SessionActivityBinding((LinearLayout) rootView, sessionTitle, date, metadata, separatorLayout);
  }
}
