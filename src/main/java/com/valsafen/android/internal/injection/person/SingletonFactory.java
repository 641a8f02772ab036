/*
 * Creates MaskedPersonCommunicator objects with no inputs; create() returns one shared, stateless
 * factory held by InstanceHolder.
 */
package com.valsafen.android.internal.injection.person;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x("javax.inject.Singleton")
public final class SingletonFactory implements com.valsafen.android.internal.bm0.h<com.valsafen.android.internal.people.MaskedPersonCommunicator> {
  @Override
  public com.valsafen.android.internal.people.MaskedPersonCommunicator get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * This method has no cache of its own. Each call, and so each get(), builds a separate
   * MaskedPersonCommunicator, even though the class annotation carries the javax.inject.Singleton
   * name.
   */
  public static com.valsafen.android.internal.people.MaskedPersonCommunicator newInstance() {
    return new com.valsafen.android.internal.people.MaskedPersonCommunicator();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();

    static SingletonFactory instance() {
      return INSTANCE;
    }
  }
}
