package com.valsafen.android.internal.programlist;

import com.dravono.apps.feature.sessions.list.ProgramFilterFragment;
import com.valsafen.android.internal.hilt.InstallIn;
import com.valsafen.android.internal.hiltcodegen.OriginatingElement;
import com.valsafen.android.internal.hiltcomponents.FragmentComponent;
import com.valsafen.android.internal.hiltinternal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ProgramFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramFilterFragmentComponent {
    void injectFilterFragment(ProgramFilterFragment injectedParam);
}
