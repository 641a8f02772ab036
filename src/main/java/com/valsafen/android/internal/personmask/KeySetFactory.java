/*
 * Supplies the Boolean flag that PersonMaskModule.FlagModule contributes under the
 * HiltViewModelMap.KeySet qualifier. The holder creates a single factory instance lazily. get
 * returns the boxed result of provideFlag, which is always true.
 */
package com.valsafen.android.internal.personmask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  private static final class InstanceHolder {
    private static final KeySetFactory INSTANCE = new KeySetFactory();
  }

  public static KeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return PersonMaskModule.FlagModule.provideFlag();
  }
}
