/*
 * Supplies the boolean returned by LinkedSessionsModule.EnabledFlagModule, and get() and
 * isEnabled() both return it. create() hands out one shared instance kept in a nested holder
 * class.
 */
package com.valsafen.android.internal.sessions;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class ViewModelKeySetProvider implements h<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean isEnabled() {
    return LinkedSessionsModule.EnabledFlagModule.provideLinkedSessionsEnabled();
  }

  /**
   * The INSTANCE field is initialized when the holder is first used, on the first create() call,
   * and class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
