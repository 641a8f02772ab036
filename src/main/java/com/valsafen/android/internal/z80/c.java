/*
 * Builds a b by fetching one b50.b from the held provider in get() and passing it to the static c,
 * which returns a new b on every call.
 */
package com.valsafen.android.internal.z80;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class c implements h<b> {
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> a;

  public c(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseDependency) {
    this.a = baseDependency;
  }

  @Override
  public b get() {
    return c(a.get());
  }

  public static c a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseDependency) {
    return new c(baseDependency);
  }

  /**
   * A static method returning b, not a constructor, though it shares the class's name.
   */
  public static b c(com.valsafen.android.internal.b50.b baseDependency) {
    return new b(baseDependency);
  }
}
