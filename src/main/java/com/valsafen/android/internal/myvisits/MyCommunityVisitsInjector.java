package com.valsafen.android.internal.myvisits;

import com.dravono.apps.feature.myvisits.MyCommunityVisitsActivity;
import com.valsafen.android.internal.codegen.OriginatingElement;
import com.valsafen.android.internal.components.ActivityComponent;
import com.valsafen.android.internal.entrypoint.GeneratedEntryPoint;
import com.valsafen.android.internal.hilt.InstallIn;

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
   * Called once per activity instance to fill its injected fields; the activity must already be
   * attached to its component before this runs.
   */
  void inject(MyCommunityVisitsActivity activity);
}
