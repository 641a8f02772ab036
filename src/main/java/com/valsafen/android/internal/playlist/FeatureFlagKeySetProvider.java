/*
 * Supplies a Boolean for injection by delegating to PlaylistModule.FeatureFlagModule.isEnabled,
 * which returns a constant true, so get always yields true. create hands out one shared instance
 * kept in a nested holder class, which the JVM initializes on first use.
 */
package com.valsafen.android.internal.playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
  "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
public final class FeatureFlagKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static FeatureFlagKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean provideEnabled() {
    return PlaylistModule.FeatureFlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureFlagKeySetProvider INSTANCE = new FeatureFlagKeySetProvider();

    static FeatureFlagKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
