package com.valsafen.android.internal.myschedule;

import com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment;

/** Entry point through which the fragment component injects {@link MyScheduleFragment}. */
public interface MyScheduleFragmentInjector {
    void inject(MyScheduleFragment fragment);
}
