package com.valsafen.android.internal.meetings;

import com.dravono.apps.feature.meetings.MeetingActivity;

/** Entry point through which the activity component injects {@link MeetingActivity}. */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = MeetingActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface MeetingActivityInjector {
  void inject(MeetingActivity instance);
}
