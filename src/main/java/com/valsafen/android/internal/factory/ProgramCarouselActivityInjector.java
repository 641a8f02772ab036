/*
 * Hilt entry point on the activity component. Calling inject(activity) makes the component assign
 * ProgramCarouselActivity's injected members from its bindings.
 */
package com.valsafen.android.internal.factory;

import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgramCarouselActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProgramCarouselActivityInjector {
  void inject(ProgramCarouselActivity activity);
}
