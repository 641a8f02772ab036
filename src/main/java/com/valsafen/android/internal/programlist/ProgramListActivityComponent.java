/*
 * Entry point installed in Hilt's ActivityComponent that exposes one method for injecting a
 * ProgramListActivity; OriginatingElement links this interface to that activity class.
 */
package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProgramListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProgramListActivityComponent {
    void injectActivity(ProgramListActivity injectedParam);
}
