package com.valsafen.android.internal.upcomingmeetings;

import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsActivity;

/** Entry point through which the activity component injects {@link UpcomingMeetingsActivity}. */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = UpcomingMeetingsActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface UpcomingMeetingsInjector {
  void inject(UpcomingMeetingsActivity instance);
}
