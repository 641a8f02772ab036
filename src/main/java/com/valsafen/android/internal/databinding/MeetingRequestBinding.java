/*
 * Binds one meeting invitation row: its container, item details, relative-time and message texts,
 * participants header, date and location, a time-conflict button, expiration text, an
 * accept/decline control, and two included sub-layouts. inflate builds a fresh tree and passes it
 * to bind. Before each lookup, bind stores the id it is about to look up in id, so missing reports
 * exactly the one that failed. The two includes are found as plain views and wrapped by their own
 * bind methods, and construction happens only after every lookup succeeds.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.AcceptDeclineView;
import com.valsafen.android.internal.profile.ItemDetailsView;

/** View binding of meeting_request.xml: one meeting invitation: its sender, meeting, message, time and answer buttons. */
public final class MeetingRequestBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so no widget-specific methods are available through it without a cast.
   */
  @NonNull
  public final View requestContainer;

  @NonNull
  public final ItemDetailsView itemDetailsView;

  @NonNull
  public final TextView agoText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView participantsHeaderText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button timeConflictButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView invitationExpirationText;

  @NonNull
  public final AcceptDeclineView acceptDeclineView;

  /**
   * Nested binding built by PostActionMessageView.bind from the include's root.
   */
  @NonNull
  public final PostActionMessageView postActionMessageIncluded;

  /**
   * Nested binding built by ActivitySeparatorBinding.bind from the view whose id is
   * separatorIncluded.
   */
  @NonNull
  public final ActivitySeparatorBinding separatorIncluded;

  private MeetingRequestBinding(@NonNull LinearLayout rootView, @NonNull View requestContainer, @NonNull ItemDetailsView itemDetailsView, @NonNull TextView agoText, @NonNull TextView messageText, @NonNull TextView participantsHeaderText, @NonNull TextView dateText, @NonNull Button timeConflictButton, @NonNull TextView locationText, @NonNull TextView invitationExpirationText, @NonNull AcceptDeclineView acceptDeclineView, @NonNull PostActionMessageView postActionMessageIncluded, @NonNull ActivitySeparatorBinding separatorIncluded) {
    this.rootView = rootView;
    this.requestContainer = requestContainer;
    this.itemDetailsView = itemDetailsView;
    this.agoText = agoText;
    this.messageText = messageText;
    this.participantsHeaderText = participantsHeaderText;
    this.dateText = dateText;
    this.timeConflictButton = timeConflictButton;
    this.locationText = locationText;
    this.invitationExpirationText = invitationExpirationText;
    this.acceptDeclineView = acceptDeclineView;
    this.postActionMessageIncluded = postActionMessageIncluded;
    this.separatorIncluded = separatorIncluded;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRequestBinding bind(@NonNull View rootView) {
    // Holds the resource id of the current lookup; each failure branch passes this value on to
    // missing.
    int id;
    id = R.id.requestContainer;
    View requestContainer = rootView.findViewById(id);
    if (requestContainer == null) {
      // missing always throws, so this return never completes; its declared return type only lets
      // the failure branch end the method as a return statement.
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
    id = R.id.participantsHeaderText;
    TextView participantsHeaderText = rootView.findViewById(id);
    if (participantsHeaderText == null) {
      return missing(rootView, id);
    }
    id = R.id.dateText;
    TextView dateText = rootView.findViewById(id);
    if (dateText == null) {
      return missing(rootView, id);
    }
    id = R.id.timeConflictButton;
    Button timeConflictButton = rootView.findViewById(id);
    if (timeConflictButton == null) {
      return missing(rootView, id);
    }
    id = R.id.locationText;
    TextView locationText = rootView.findViewById(id);
    if (locationText == null) {
      return missing(rootView, id);
    }
    id = R.id.invitationExpirationText;
    TextView invitationExpirationText = rootView.findViewById(id);
    if (invitationExpirationText == null) {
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
    // The post-action message include is bound as soon as it is found, before the separator lookup
    // runs.
    PostActionMessageView postActionMessageIncluded = PostActionMessageView.bind(postActionMessageIncludedView);
    id = R.id.separatorIncluded;
    View separatorIncludedView = rootView.findViewById(id);
    if (separatorIncludedView == null) {
      return missing(rootView, id);
    }
    ActivitySeparatorBinding separatorIncluded = ActivitySeparatorBinding.bind(separatorIncludedView);
    // The LinearLayout cast comes last, after every lookup and both nested binds.
    return new MeetingRequestBinding((LinearLayout) rootView, requestContainer, itemDetailsView, agoText, messageText, participantsHeaderText, dateText, timeConflictButton, locationText, invitationExpirationText, acceptDeclineView, postActionMessageIncluded, separatorIncluded);
  }

  /**
   * Never returns normally: it always throws a NullPointerException with the full resource name of
   * id, for example that of invitationExpirationText when that lookup is the one that fails.
   */
  private static MeetingRequestBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
