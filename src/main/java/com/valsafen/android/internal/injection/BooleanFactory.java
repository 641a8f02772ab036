/*
 * Wraps EnabledFlagModule.provideEnabled in a Factory, so get and the static provideEnabledFlag
 * both return true; create hands out one shared factory.
 */
package com.valsafen.android.internal.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BooleanFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabledFlag();
  }

  public static BooleanFactory create() {
    return BooleanFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabledFlag() {
    return BindingModules.EnabledFlagModule.provideEnabled();
  }

  /**
   * The holder class creates INSTANCE only when create first reads it, which gives one lazily made
   * factory without locking.
   */
  private static final class InstanceHolder {
    private static final BooleanFactory INSTANCE = new BooleanFactory();
  }
}
