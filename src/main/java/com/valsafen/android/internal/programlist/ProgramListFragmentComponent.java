/*
 * Entry point installed in Hilt's FragmentComponent that exposes one method for injecting a
 * ProgramListFragment; OriginatingElement links this interface to that fragment class.
 */
package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProgramListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramListFragmentComponent {
    void injectFragment(ProgramListFragment injectedParam);
}
