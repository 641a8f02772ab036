package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListActivity;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltcodegen.OriginatingElement;
import com.valsafen.android.internal.hiltcomponents.ActivityComponent;
import com.valsafen.android.internal.hiltinternal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProgramListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProgramListActivityComponent {
    /**
     * Entry point through which the activity component injects ProgramListActivity.
     */
    void injectActivity(ProgramListActivity injectedParam);
}
