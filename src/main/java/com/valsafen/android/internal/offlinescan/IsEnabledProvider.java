/*
 * Supplies the offline-scan enabled flag as a Boolean by delegating to
 * ScanModule.ScanFeatureFlags.isEnabled, which returns true, and create() hands out one shared
 * instance.
 */
package com.valsafen.android.internal.offlinescan;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@com.valsafen.android.internal.bm0.x
public final class IsEnabledProvider implements com.valsafen.android.internal.bm0.h<Boolean> {
  /**
   * The holder class is initialized only when create() first reaches it, so the single instance is
   * built lazily and exactly once, even if the first calls are concurrent.
   */
  private static final class InstanceHolder {
    private static final IsEnabledProvider INSTANCE = new IsEnabledProvider();

    static IsEnabledProvider instance() {
      return INSTANCE;
    }
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static IsEnabledProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return ScanModule.ScanFeatureFlags.isEnabled();
  }
}
