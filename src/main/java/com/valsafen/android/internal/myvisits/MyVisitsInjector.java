/*
 * Declares a Hilt entry point in the activity component whose single method fills the injected
 * members of a MyVisitsActivity.
 */
package com.valsafen.android.internal.myvisits;

import com.dravono.apps.feature.myvisits.MyVisitsActivity;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;

/**
 * Entry point through which the activity component injects {@link MyVisitsActivity}.
 */
@OriginatingElement(
    topLevelClass = MyVisitsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyVisitsInjector {
  /**
   * Writes the activity's injectable members, so it must run before the activity uses any of them.
   */
  void inject(MyVisitsActivity activity);
}
