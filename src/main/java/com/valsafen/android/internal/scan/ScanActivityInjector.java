/*
 * Declares a Hilt entry point in the activity component through which a ScanActivity is passed to
 * injectActivity for member injection.
 */
package com.valsafen.android.internal.scan;

import com.dravono.apps.feature.scan.base.ScanActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = ScanActivity.class
)
@GeneratedEntryPoint
public abstract interface ScanActivityInjector {
  public abstract void injectActivity(ScanActivity scanActivity);
}
