/*
 * Produces u objects. get() asks a for a z and b for an l, and then c passes the two values to u's
 * constructor, making a new u on each call. The static a only wraps the two sources in a new v.
 */
package com.valsafen.android.internal.p60;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.program.ui.z;
import com.valsafen.android.internal.y40.l;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class v implements h<u> {
  private final com.valsafen.android.internal.tr0.c<z> a;

  private final com.valsafen.android.internal.tr0.c<l> b;

  public v(com.valsafen.android.internal.tr0.c<z> converterProvider,
      com.valsafen.android.internal.tr0.c<l> dependencyProvider) {
    this.a = converterProvider;
    this.b = dependencyProvider;
  }

  @Override
  public u get() {
    return c(a.get(), b.get());
  }

  public static v a(
      com.valsafen.android.internal.tr0.c<z> converterProvider,
      com.valsafen.android.internal.tr0.c<l> dependencyProvider) {
    return new v(converterProvider, dependencyProvider);
  }

  // Creates a new instance from its two dependencies.
  public static u c(z converter,
      l dependency) {
    // Argument order follows u's constructor, with the z first and the l second. c does not check
    // for null.
    return new u(converter, dependency);
  }
}
