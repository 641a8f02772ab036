/*
 * Supplies the Boolean from PersonModule.FlagModule.isEnabled, which returns true, through a
 * stateless factory shared via InstanceHolder.
 */
package com.valsafen.android.internal.injection.person;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@com.valsafen.android.internal.bm0.x
public final class ViewModelKeySetFactory implements com.valsafen.android.internal.bm0.h<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing the primitive true goes through Boolean.valueOf, so each get() returns
    // Boolean.TRUE.
    return isEnabled();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return PersonModule.FlagModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    static ViewModelKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
