/*
 * Binds a meeting row: time and place texts, a time-conflict icon, exhibitor and subtitle texts, a
 * participants view, a call button, and two included sub-layouts for metadata and a separator.
 * inflate always builds a fresh tree and passes it to bind. bind resolves every child by id and
 * throws a NullPointerException naming the first id it cannot find. It binds the two includes
 * through their own binding classes, so their inner views are reached through metadata and
 * separatorLayout.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.MeetingParticipantsView;

/** View binding of meeting_activity.xml. */
public final class MeetingActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView timeConflictButton;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView exhibitor;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MeetingParticipantsView participants;

  @NonNull
  public final Button meetingCallButton;

  /**
   * Nested binding made by ActivityMetadataBinding.bind from the include's root view.
   */
  @NonNull
  public final ActivityMetadataBinding metadata;

  /**
   * Nested binding made by ActivitySeparatorBinding.bind from the view whose id is
   * separatorLayout.
   */
  @NonNull
  public final ActivitySeparatorBinding separatorLayout;

  private MeetingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull ImageView timeConflictButton, @NonNull TextView placeText, @NonNull TextView exhibitor, @NonNull TextView subtitleText, @NonNull MeetingParticipantsView participants, @NonNull Button meetingCallButton, @NonNull ActivityMetadataBinding metadata, @NonNull ActivitySeparatorBinding separatorLayout) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.timeConflictButton = timeConflictButton;
    this.placeText = placeText;
    this.exhibitor = exhibitor;
    this.subtitleText = subtitleText;
    this.participants = participants;
    this.meetingCallButton = meetingCallButton;
    this.metadata = metadata;
    this.separatorLayout = separatorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, so callers always choose the parent and attachment; parent may be
   * null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static MeetingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the row's LinearLayout; with attach set to
    // true, inflate would return parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.meeting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from top to bottom in field order, and the first absent id ends the call; a layout
   * lacking both placeText and exhibitor reports only placeText.
   */
  @NonNull
  public static MeetingActivityBinding bind(@NonNull View rootView) {
    TextView timeText = rootView.findViewById(R.id.timeText);
    if (timeText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeText));
    }
    ImageView timeConflictButton = rootView.findViewById(R.id.timeConflictButton);
    if (timeConflictButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeConflictButton));
    }
    TextView placeText = rootView.findViewById(R.id.placeText);
    if (placeText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.placeText));
    }
    TextView exhibitor = rootView.findViewById(R.id.exhibitor);
    if (exhibitor == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exhibitor));
    }
    TextView subtitleText = rootView.findViewById(R.id.subtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText));
    }
    MeetingParticipantsView participants = rootView.findViewById(R.id.participants);
    if (participants == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.participants));
    }
    Button meetingCallButton = rootView.findViewById(R.id.meetingCallButton);
    if (meetingCallButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.meetingCallButton));
    }
    // Includes are first found as plain Views by the include's id and only then handed to the
    // nested binding's bind.
    View metadataView = rootView.findViewById(R.id.metadata);
    if (metadataView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.metadata));
    }
    ActivityMetadataBinding metadata = ActivityMetadataBinding.bind(metadataView);
    View separatorLayoutView = rootView.findViewById(R.id.separatorLayout);
    if (separatorLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorLayout));
    }
    ActivitySeparatorBinding separatorLayout = ActivitySeparatorBinding.bind(separatorLayoutView);
    // The LinearLayout cast runs only after every lookup and both nested binds have succeeded.
    return new MeetingActivityBinding((LinearLayout) rootView, timeText, timeConflictButton, placeText, exhibitor, subtitleText, participants, meetingCallButton, metadata, separatorLayout);
  }
}
