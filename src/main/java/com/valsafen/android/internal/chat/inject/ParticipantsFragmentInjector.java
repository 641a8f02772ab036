/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method lets that
 * component inject dependencies into a ParticipantsFragment.
 */
package com.valsafen.android.internal.chat.inject;

import com.dravono.apps.feature.chat.participants.ParticipantsFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

@OriginatingElement(
        topLevelClass = ParticipantsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ParticipantsFragmentInjector {
    void injectParticipantsFragment(ParticipantsFragment data);
}
