package com.valsafen.android.internal.scan;

import com.dravono.apps.feature.scan.base.ScanActivity;
import com.valsafen.android.internal.components.ActivityComponent;
import com.valsafen.android.internal.entrypoint.GeneratedEntryPoint;
import com.valsafen.android.internal.install.InstallIn;
import com.valsafen.android.internal.origin.OriginatingElement;

/**
 * Entry point installed in the activity component, so the activity can request member injection
 * from it.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = ScanActivity.class
)
@GeneratedEntryPoint
public abstract interface ScanActivityInjector {
  // Fills the injected fields of the given activity; the activity must already exist.
  public abstract void injectActivity(ScanActivity scanActivity);
}
