/*
 * Hilt entry point on the fragment component. Calling inject(fragment) makes the component assign
 * ProgramLinkedExhibitorsFragment's injected members from its bindings.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgramLinkedExhibitorsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramLinkedExhibitorsFragmentInjector {
  void inject(ProgramLinkedExhibitorsFragment fragment);
}
