/*
 * Yields the Boolean key-set flag for FormsViewModel by reading
 * ViewModelModule.FeatureFlagModule.isEnabled(). That method always returns true, so get() and
 * provideKeySet() both give true. create() hands out one shared factory that is built on first
 * use.
 */
package com.valsafen.android.internal.forms;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class KeySetFactory implements com.valsafen.android.internal.bm0.h<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static KeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return ViewModelModule.FeatureFlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final KeySetFactory INSTANCE = new KeySetFactory();
  }
}
