/*
 * Builds a d from one o90.c: get() fetches it from the held provider and passes it to the static
 * c, which wraps it in a new d each time.
 */
package com.valsafen.android.internal.z80;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class e implements h<d> {
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.o90.c> a;

  public e(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.o90.c> store) {
    this.a = store;
  }

  @Override
  public d get() {
    return c(a.get());
  }

  public static e a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.o90.c> store) {
    return new e(store);
  }

  /**
   * Takes no provider, so a d can be made directly from an o90.c.
   */
  public static d c(com.valsafen.android.internal.o90.c store) {
    return new d(store);
  }
}
