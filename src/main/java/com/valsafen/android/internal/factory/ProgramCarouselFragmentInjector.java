/*
 * Hilt entry point on the fragment component. Calling inject(fragment) makes the component assign
 * ProgramCarouselFragment's injected members from its bindings.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramCarouselFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgramCarouselFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProgramCarouselFragmentInjector {
  void inject(ProgramCarouselFragment fragment);
}
