/*
 * Binds the three required child views of the upcoming meetings layout to typed fields. The
 * inflate overloads inflate the layout, add it to a parent when asked, and hand the root to bind.
 * bind looks up each view by ID and fails at once when one is absent, and the binding then returns
 * the root as a LinearLayout through getRoot.
 */
package com.dravono.apps.feature.meetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.paging.PagingErrorView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_upcoming_meetings.xml. */
public final class ActivityUpcomingMeetingsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final ComposeView upcomingMeetingsListView;

  @NonNull
  public final PagingErrorView errorView;

  /**
   * Only bind creates instances, so every field comes from a lookup that succeeded.
   */
  private ActivityUpcomingMeetingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarView,
      @NonNull ComposeView upcomingMeetingsListView, @NonNull PagingErrorView errorView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.upcomingMeetingsListView = upcomingMeetingsListView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingMeetingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; the inflater
    // is always told not to attach, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_upcoming_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingMeetingsBinding bind(@NonNull View rootView) {
    // Each lookup throws a NullPointerException naming the missing resource, so a layout without
    // one of these IDs fails here rather than at first use.
    Toolbar toolbarView = rootView.findViewById(R.id.toolbarView);
    if (toolbarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarView));
    }
    ComposeView upcomingMeetingsListView = rootView.findViewById(R.id.upcomingMeetingsListView);
    if (upcomingMeetingsListView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.upcomingMeetingsListView));
    }
    PagingErrorView errorView = rootView.findViewById(R.id.errorView);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
    }
    // The root must be a LinearLayout; any other root type fails this cast with a
    // ClassCastException.
    return new ActivityUpcomingMeetingsBinding((LinearLayout) rootView, toolbarView, upcomingMeetingsListView, errorView);
  }
}
