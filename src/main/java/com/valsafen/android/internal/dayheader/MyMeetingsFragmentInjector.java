package com.valsafen.android.internal.dayheader;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;
import com.valsafen.android.internal.ml0.OriginatingElement;
import com.valsafen.android.internal.ol0.GeneratedEntryPoint;
import com.valsafen.android.internal.wk0.InstallIn;
import com.valsafen.android.internal.yk0.FragmentComponent;

/**
 * Component entry point through which the meetings fragment gets its members injected.
 */
@OriginatingElement(
        topLevelClass = MyMeetingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyMeetingsFragmentInjector {

    void inject(
            MyMeetingsFragment fragment
    );
}
