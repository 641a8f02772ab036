/*
 * Creates PersonDefaults, which needs no inputs, so the factory holds no state and create() hands
 * out one shared instance.
 */
package com.valsafen.android.internal.injection.person;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class PersonDefaultsFactory implements com.valsafen.android.internal.bm0.h<PersonDefaults> {
  @Override
  public PersonDefaults get() {
    return newInstance();
  }

  public static PersonDefaultsFactory create() {
    return InstanceHolder.instance();
  }

  public static PersonDefaults newInstance() {
    return new PersonDefaults();
  }

  /**
   * The JVM initializes this nested class, and so builds INSTANCE, only on the first create()
   * call, and does so once; every later call gets that same factory.
   */
  private static final class InstanceHolder {
    private static final PersonDefaultsFactory INSTANCE = new PersonDefaultsFactory();

    static PersonDefaultsFactory instance() {
      return INSTANCE;
    }
  }
}
