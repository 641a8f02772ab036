/*
 * Holds typed references to the meeting status row's views: a ComposeView for the actions and the
 * invitation expiry text. inflate builds the row from its layout and passes the root to bind. bind
 * looks up each child by id through required, so a binding exists only with both views found.
 */
package com.valsafen.android.internal.meetingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_meeting_status.xml. */
public final class ItemMeetingStatusBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView actionsComposeView;

  @NonNull
  public final TextView invitationExpirationText;

  private ItemMeetingStatusBinding(@NonNull LinearLayout rootView, @NonNull ComposeView actionsComposeView, @NonNull TextView invitationExpirationText) {
    this.rootView = rootView;
    this.actionsComposeView = actionsComposeView;
    this.invitationExpirationText = invitationExpirationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout_ attributes resolve against parent's
    // LayoutParams; attaching, when asked, is left to addView below.
    View root = inflater.inflate(R.layout.item_meeting_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingStatusBinding bind(@NonNull View rootView) {
    // Lookups run in this order and the first missing id throws, so no binding is returned with a
    // field unset.
    ComposeView actionsComposeView = required(rootView, R.id.actionsComposeView);
    TextView invitationExpirationText = required(rootView, R.id.invitationExpirationText);
    // The cast expects the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ItemMeetingStatusBinding((LinearLayout) rootView, actionsComposeView, invitationExpirationText);
  }

  private static <T extends View> T required(View rootView, int id) {
    // findViewById searches rootView and its descendants; T is taken from the variable the caller
    // assigns to.
    T view = rootView.findViewById(id);
    if (view == null) {
      // The message gives the id's full resource name rather than its number, so it names the
      // missing view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
