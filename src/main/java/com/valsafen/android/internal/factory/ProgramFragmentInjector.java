/*
 * Hilt entry point on the fragment component. Calling inject(fragment) makes the component assign
 * ProgramFragment's injected members from its bindings.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgramFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramFragmentInjector {
  void inject(ProgramFragment fragment);
}
