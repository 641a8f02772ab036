/*
 * Inflates or wraps the meeting feedback layout: a LinearLayout with a title, a close button, a
 * divider and an included rating options layout. bind looks each child up by id and hands the
 * included layout's root to MeetingRateOptionsBinding.bind, so that nested binding works on this
 * same view tree.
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

/** View binding of user_meeting_feedback.xml. */
public final class UserMeetingFeedbackBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MeetingRateOptionsBinding meetingRateOptionsIncluded;

  private UserMeetingFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull Button closeButton, @NonNull View divider,
      @NonNull MeetingRateOptionsBinding meetingRateOptionsIncluded) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.divider = divider;
    this.meetingRateOptionsIncluded = meetingRateOptionsIncluded;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMeetingFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_meeting_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMeetingFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole subtree under rootView, and the four views are found in
    // argument order before the constructor runs.
    return new UserMeetingFeedbackBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.titleText),
        rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.divider),
        MeetingRateOptionsBinding.bind(rootView.findViewById(R.id.meetingRateOptionsIncluded)));
  }
}
