/*
 * Supplies the contacts flag as a boxed Boolean by reading
 * ContactsViewModelModule.ContactsFeatureFlagModule.provideEnabled, which returns true, so get
 * yields Boolean.TRUE.
 */
package com.valsafen.android.internal.contacts2;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@com.valsafen.android.internal.bm0.x
public final class ContactsFeatureFlagProvider implements h<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ContactsFeatureFlagProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return ContactsViewModelModule.ContactsFeatureFlagModule.provideEnabled();
  }

  /**
   * The JVM initializes InstanceHolder once, on the first create() call, so every create() returns
   * the same stateless instance.
   */
  private static final class InstanceHolder {
    private static final ContactsFeatureFlagProvider INSTANCE = new ContactsFeatureFlagProvider();

    static ContactsFeatureFlagProvider instance() {
      return INSTANCE;
    }
  }
}
