/*
 * Exposes a boolean through h: get() and the static provideFeatureFlag() both return
 * LoginModule.FeatureFlagModule.isEnabled(), which yields true. getInstance() hands out one shared
 * factory, created lazily by a nested holder.
 */
package com.valsafen.android.internal.la0;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class FeatureFlagFactory implements h<Boolean> {
  @Override
  public Boolean get() {
    return provideFeatureFlag();
  }

  public static FeatureFlagFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static boolean provideFeatureFlag() {
    return LoginModule.FeatureFlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final FeatureFlagFactory INSTANCE = new FeatureFlagFactory();

    static FeatureFlagFactory instance() {
      return INSTANCE;
    }
  }
}
