/*
 * Holds typed references to every view of the meeting head row, from the time and place texts to
 * the countdown and the action buttons, plus a nested binding for the included status layout.
 * inflate creates the layout detached, adds it to the parent when asked and hands it to bind. bind
 * finds all seventeen children by id before building the binding, and the first missing id throws,
 * so a constructed binding never holds a null view.
 */
package com.valsafen.android.internal.meetingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.dravono.apps.core.ui.widget.TimeProgressView;
import com.dravono.apps.core.ui.widget.TimerCountDown;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of item_meeting.xml. */
public final class ItemMeetingBinding implements HasRootView {
  /**
   * Returned by getRoot; kept private so only that method exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView timeConflictButton;

  @NonNull
  public final TextView physicalPlaceText;

  @NonNull
  public final ImageView seeOnMapIcon;

  @NonNull
  public final TextView virtualPlaceText;

  /**
   * A ComposeView, so part of this view-based row can be drawn with Compose.
   */
  @NonNull
  public final ComposeView explanationsComposeView;

  /**
   * Typed as plain View, so any view class in the layout fits here and the cast after required
   * cannot fail for it.
   */
  @NonNull
  public final View manageMeetingRowContainer;

  @NonNull
  public final View manageMeetingRow;

  @NonNull
  public final TextView meetingCancelledText;

  @NonNull
  public final TextView virtualMeetingFinishedText;

  @NonNull
  public final TextView virtualMeetingNotStartedText;

  @NonNull
  public final TimeProgressView timeProgressView;

  @NonNull
  public final View counterContainer;

  @NonNull
  public final TimerCountDown countdownView;

  /**
   * Not a view but a binding for an included layout, built by ItemMeetingStatusBinding.bind from
   * the view with id meetingStatusLayout.
   */
  @NonNull
  public final ItemMeetingStatusBinding meetingStatusLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView secondaryButton;

  /**
   * Private: instances come only from inflate or bind, which look up every view first.
   */
  private ItemMeetingBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull ImageView timeConflictButton, @NonNull TextView physicalPlaceText, @NonNull ImageView seeOnMapIcon, @NonNull TextView virtualPlaceText, @NonNull ComposeView explanationsComposeView, @NonNull View manageMeetingRowContainer, @NonNull View manageMeetingRow, @NonNull TextView meetingCancelledText, @NonNull TextView virtualMeetingFinishedText, @NonNull TextView virtualMeetingNotStartedText, @NonNull TimeProgressView timeProgressView, @NonNull View counterContainer, @NonNull TimerCountDown countdownView, @NonNull ItemMeetingStatusBinding meetingStatusLayout, @NonNull Button primaryButton, @NonNull ImageView secondaryButton) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.timeConflictButton = timeConflictButton;
    this.physicalPlaceText = physicalPlaceText;
    this.seeOnMapIcon = seeOnMapIcon;
    this.virtualPlaceText = virtualPlaceText;
    this.explanationsComposeView = explanationsComposeView;
    this.manageMeetingRowContainer = manageMeetingRowContainer;
    this.manageMeetingRow = manageMeetingRow;
    this.meetingCancelledText = meetingCancelledText;
    this.virtualMeetingFinishedText = virtualMeetingFinishedText;
    this.virtualMeetingNotStartedText = virtualMeetingNotStartedText;
    this.timeProgressView = timeProgressView;
    this.counterContainer = counterContainer;
    this.countdownView = countdownView;
    this.meetingStatusLayout = meetingStatusLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so the exception names only
    // that one.
    TextView timeText = required(rootView, R.id.timeText);
    ImageView timeConflictButton = required(rootView, R.id.timeConflictButton);
    TextView physicalPlaceText = required(rootView, R.id.physicalPlaceText);
    ImageView seeOnMapIcon = required(rootView, R.id.seeOnMapIcon);
    TextView virtualPlaceText = required(rootView, R.id.virtualPlaceText);
    ComposeView explanationsComposeView = required(rootView, R.id.explanationsComposeView);
    View manageMeetingRowContainer = required(rootView, R.id.manageMeetingRowContainer);
    View manageMeetingRow = required(rootView, R.id.manageMeetingRow);
    TextView meetingCancelledText = required(rootView, R.id.meetingCancelledText);
    TextView virtualMeetingFinishedText = required(rootView, R.id.virtualMeetingFinishedText);
    TextView virtualMeetingNotStartedText = required(rootView, R.id.virtualMeetingNotStartedText);
    TimeProgressView timeProgressView = required(rootView, R.id.timeProgressView);
    View counterContainer = required(rootView, R.id.counterContainer);
    TimerCountDown countdownView = required(rootView, R.id.countdownView);
    // The included layout's root must exist under this id before its own binding is built from it.
    ItemMeetingStatusBinding meetingStatusLayout = ItemMeetingStatusBinding.bind(required(rootView, R.id.meetingStatusLayout));
    Button primaryButton = required(rootView, R.id.primaryButton);
    ImageView secondaryButton = required(rootView, R.id.secondaryButton);
    // The root passed to bind must be a LinearLayout, or this cast throws.
    return new ItemMeetingBinding((LinearLayout) rootView, timeText, timeConflictButton, physicalPlaceText, seeOnMapIcon, virtualPlaceText, explanationsComposeView, manageMeetingRowContainer, manageMeetingRow, meetingCancelledText, virtualMeetingFinishedText, virtualMeetingNotStartedText, timeProgressView, counterContainer, countdownView, meetingStatusLayout, primaryButton, secondaryButton);
  }

  /**
   * The generic result is cast to whatever each variable declares, so an id on a view of another
   * class throws ClassCastException at the assignment in bind, not here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
