/*
 * Binds the meeting screen's header, a LinearLayout whose only recorded child is the app bar. bind
 * finds the app bar view by id and delegates to MeetingAppBarBinding.bind, so the header binding
 * exists only once both levels are found.
 */
package com.valsafen.android.internal.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of the header of fragment_meeting.xml. */
public final class MeetingHeaderBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeetingAppBarBinding appBar;

  private MeetingHeaderBinding(@NonNull LinearLayout rootView, @NonNull MeetingAppBarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingHeaderBinding bind(@NonNull View rootView) {
    // bind takes a View, so required infers T as View and makes no cast here; the Toolbar lookup
    // happens inside MeetingAppBarBinding.bind.
    MeetingAppBarBinding appBar = MeetingAppBarBinding.bind(required(rootView, R.id.appBar));
    return new MeetingHeaderBinding((LinearLayout) rootView, appBar);
  }

  /**
   * Returns the view for id or throws a NullPointerException carrying its full resource name; it
   * never returns null.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
