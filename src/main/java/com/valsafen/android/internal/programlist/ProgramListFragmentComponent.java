package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramListFragment;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltcodegen.OriginatingElement;
import com.valsafen.android.internal.hiltcomponents.FragmentComponent;
import com.valsafen.android.internal.hiltinternal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProgramListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramListFragmentComponent {
    /**
     * Entry point through which the fragment component injects ProgramListFragment.
     */
    void injectFragment(ProgramListFragment injectedParam);
}
