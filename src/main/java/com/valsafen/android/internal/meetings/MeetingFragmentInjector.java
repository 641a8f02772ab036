package com.valsafen.android.internal.meetings;

import com.dravono.apps.feature.meetings.MeetingFragment;

/** Entry point through which the fragment component injects {@link MeetingFragment}. */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = MeetingFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface MeetingFragmentInjector {
  void inject(MeetingFragment instance);
}
