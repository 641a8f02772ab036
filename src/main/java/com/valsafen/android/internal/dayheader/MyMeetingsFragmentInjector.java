/*
 * Declares a Hilt entry point installed in the fragment component, through which the component
 * performs member injection on MyMeetingsFragment via inject.
 */
package com.valsafen.android.internal.dayheader;

import com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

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
