/*
 * Supplies e objects through h: get() forwards to newInstance(), which builds a new e on every
 * call, and getInstance() returns one shared factory that a nested holder class creates on first
 * use.
 */
package com.valsafen.android.internal.l90;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class ServiceFactory implements h<e> {
  @Override
  public e get() {
    return newInstance();
  }

  public static ServiceFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static e newInstance() {
    return new e();
  }

  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    static ServiceFactory instance() {
      return INSTANCE;
    }
  }
}
