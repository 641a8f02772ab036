/*
 * Declares a Hilt entry point in the activity component whose single method fills the injected
 * members of a MyCommunityVisitsActivity from that component's bindings.
 */
package com.valsafen.android.internal.myvisits;

import com.dravono.apps.feature.myvisits.MyCommunityVisitsActivity;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point through which the activity component injects {@link MyCommunityVisitsActivity}.
 */
@OriginatingElement(
    topLevelClass = MyCommunityVisitsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyCommunityVisitsInjector {
  /**
   * Writes every injectable member of the given activity, so it has to run before the activity
   * reads any of them.
   */
  void inject(MyCommunityVisitsActivity activity);
}
