/*
 * Entry point installed in Hilt's FragmentComponent that exposes one method for injecting a
 * ProgramFilterFragment; OriginatingElement ties this interface to that fragment class.
 */
package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProgramFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramFilterFragmentComponent {
    void injectFilterFragment(ProgramFilterFragment injectedParam);
}
