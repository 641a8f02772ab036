/*
 * Supplies FormsRepository objects that need no inputs. Both get() and newInstance() construct a
 * new repository on each call, while create() always returns one shared factory.
 */
package com.valsafen.android.internal.forms;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class FormsRepositoryFactory implements com.valsafen.android.internal.bm0.h<FormsRepository> {
  @Override
  public FormsRepository get() {
    return newInstance();
  }

  public static FormsRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormsRepository newInstance() {
    return new FormsRepository();
  }

  /**
   * The nested holder class delays building the shared factory until create() first reads
   * INSTANCE, using Java's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final FormsRepositoryFactory INSTANCE = new FormsRepositoryFactory();
  }
}
