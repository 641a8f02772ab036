/*
 * Exposes ProgramSingletonModule.isEnabled(), which returns true, as a Factory<Boolean> under the
 * HiltViewModelMap.KeySet qualifier. get() autoboxes that value, and create() returns one shared
 * factory.
 */
package com.valsafen.android.internal.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProvideEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static ProvideEnabledFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provideEnabled() {
    return ProgramModule.ProgramSingletonModule.isEnabled();
  }

  /**
   * The holder class is initialized on the first create() call, and class initialization makes
   * that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProvideEnabledFactory INSTANCE = new ProvideEnabledFactory();

    static ProvideEnabledFactory instance() {
      return INSTANCE;
    }
  }
}
