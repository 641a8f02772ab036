/*
 * Makes a MenuInvalidationChecker, which needs no dependencies: get and newInstance both call its
 * no-argument constructor and return a new object each time, while create returns one shared
 * factory.
 */
package com.valsafen.android.internal.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuInvalidationCheckerFactory implements Factory<MenuInvalidationChecker> {
  @Override
  public MenuInvalidationChecker get() {
    return newInstance();
  }

  public static MenuInvalidationCheckerFactory create() {
    return MenuInvalidationCheckerFactory.InstanceHolder.INSTANCE;
  }

  public static MenuInvalidationChecker newInstance() {
    return new MenuInvalidationChecker();
  }

  /**
   * The holder class delays making the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MenuInvalidationCheckerFactory INSTANCE = new MenuInvalidationCheckerFactory();
  }
}
