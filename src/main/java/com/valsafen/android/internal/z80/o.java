package com.valsafen.android.internal.z80;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class o implements h<n> {
  @Override
  public n get() {
    return c();
  }

  public static o a() {
    return a.a();
  }

  /**
   * Returns a new n on every call with no inputs.
   */
  public static n c() {
    return new n();
  }

  // Holds the shared instance.
  private static final class a {
    private static final o a = new o();

    static o a() {
      return a;
    }
  }
}
