/*
 * Builds a0 with no inputs; every get() or c() returns a new a0, and the factory is a single
 * shared instance that the holder a creates on first use.
 */
package com.valsafen.android.internal.z80;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class b0 implements h<a0> {
  @Override
  public a0 get() {
    return c();
  }

  public static b0 a() {
    return a.a();
  }

  public static a0 c() {
    return new a0();
  }

  // Holds the shared instance.
  private static final class a {
    private static final b0 a = new b0();

    static b0 a() {
      return a;
    }
  }
}
