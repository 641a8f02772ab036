/*
 * Supplies the feature-enabled flag for the products screen as a boxed Boolean. It forwards to
 * ProductsModule.FeatureModule.isFeatureEnabled(), which returns true, and create() hands out one
 * shared instance.
 */
package com.valsafen.android.internal.myproducts;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class FeatureEnabledProvider implements com.valsafen.android.internal.bm0.h<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static FeatureEnabledProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return ProductsModule.FeatureModule.isFeatureEnabled();
  }

  /**
   * The JVM initializes this holder class on the first call to instance(), so INSTANCE is built
   * once, lazily, and every create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final FeatureEnabledProvider INSTANCE = new FeatureEnabledProvider();

    static FeatureEnabledProvider instance() {
      return INSTANCE;
    }
  }
}
