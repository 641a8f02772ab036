/*
 * Supplies, as a Dagger Factory under the HiltViewModelMap.KeySet qualifier, the boolean that
 * PeopleListModule.EnabledModule provides. get and the static isEnabled both forward to that
 * module method, which returns true.
 */
package com.valsafen.android.internal.people;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EnabledFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * Returns the one shared instance, since the factory holds no state.
   */
  public static EnabledFlagProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static boolean isEnabled() {
    return PeopleListModule.EnabledModule.isEnabled();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE on the first getInstance call, and class
   * initialization makes that creation thread-safe.
   */
  private static final class SingletonHolder {
    private static final EnabledFlagProvider INSTANCE = new EnabledFlagProvider();

    static EnabledFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
