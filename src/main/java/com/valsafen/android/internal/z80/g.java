/*
 * Builds an f from one v: get() fetches the v from the held provider and hands it to the static c,
 * which returns a new f on every call.
 */
package com.valsafen.android.internal.z80;

import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class g implements h<f> {
  private final com.valsafen.android.internal.tr0.c<v> a;

  public g(com.valsafen.android.internal.tr0.c<v> dependency) {
    this.a = dependency;
  }

  @Override
  public f get() {
    return c(a.get());
  }

  public static g a(com.valsafen.android.internal.tr0.c<v> dependency) {
    return new g(dependency);
  }

  public static f c(v dependency) {
    return new f(dependency);
  }
}
