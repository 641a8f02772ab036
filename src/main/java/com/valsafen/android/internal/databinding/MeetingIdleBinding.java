/*
 * Binds the meeting screen's idle view, a LinearLayout with a close button, from a view the caller
 * already holds; the class has no inflate.
 */
package com.valsafen.android.internal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of the idle view of fragment_meeting.xml. */
public final class MeetingIdleBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  private MeetingIdleBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingIdleBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException naming the id if no such view exists; assigning the result to
    // Button casts it, so a view of another type with this id throws ClassCastException.
    Button closeButton = required(rootView, R.id.closeButton);
    return new MeetingIdleBinding((LinearLayout) rootView, closeButton);
  }

  /**
   * Generic lookup that returns the found view or throws with the id's resource name, never null.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
