/*
 * Supplies the notifications-enabled flag as a boxed Boolean by delegating to
 * FeatureFlagModule.isNotificationsEnabled, which returns true.
 */
package com.valsafen.android.internal.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationsEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  /**
   * The factory has no state, so create hands out one shared instance held in InstanceHolder,
   * which the JVM creates the first time that holder class is used.
   */
  public static NotificationsEnabledProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean provideEnabled() {
    return NotificationsModule.FeatureFlagModule.isNotificationsEnabled();
  }

  private static final class InstanceHolder {
    private static final NotificationsEnabledProvider INSTANCE = new NotificationsEnabledProvider();

    static NotificationsEnabledProvider instance() {
      return INSTANCE;
    }
  }
}
