/*
 * Binds the meeting screen's app bar, a FrameLayout that holds a Toolbar. The class has no
 * inflate; MeetingHeaderBinding finds this view and passes it to bind.
 */
package com.valsafen.android.internal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of the app bar of fragment_meeting.xml. */
public final class MeetingAppBarBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  private MeetingAppBarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingAppBarBinding bind(@NonNull View rootView) {
    // required infers Toolbar from the assignment target, so a view of another type with this id
    // fails with ClassCastException here rather than coming back null.
    Toolbar toolbarView = required(rootView, R.id.toolbarView);
    return new MeetingAppBarBinding((FrameLayout) rootView, toolbarView);
  }

  /**
   * Throws a NullPointerException with the id's full resource name instead of returning null, so
   * every caller gets a non-null view.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
