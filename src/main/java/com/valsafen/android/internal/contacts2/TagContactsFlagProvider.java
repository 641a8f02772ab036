/*
 * Supplies the tag-contacts flag as a boxed Boolean by reading
 * TagContactsViewModelModule.TagContactsFeatureFlagModule.provideEnabled, which returns true, so
 * get yields Boolean.TRUE.
 */
package com.valsafen.android.internal.contacts2;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@com.valsafen.android.internal.bm0.x
public final class TagContactsFlagProvider implements h<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static TagContactsFlagProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return TagContactsViewModelModule.TagContactsFeatureFlagModule.provideEnabled();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every create() returns
   * the same instance.
   */
  private static final class InstanceHolder {
    private static final TagContactsFlagProvider INSTANCE = new TagContactsFlagProvider();

    static TagContactsFlagProvider instance() {
      return INSTANCE;
    }
  }
}
