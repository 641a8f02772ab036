/*
 * Builds a p from one r: get() fetches the r from the held provider and passes it to the static c,
 * which wraps it in a new p, so each call gives a fresh p.
 */
package com.valsafen.android.internal.z70;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class q implements com.valsafen.android.internal.bm0.h<p> {
  private final c<r> a;

  public q(c<r> dependencyProvider) {
    this.a = dependencyProvider;
  }

  @Override
  public p get() {
    return c(a.get());
  }

  public static q a(
      c<r> dependencyProvider) {
    return new q(dependencyProvider);
  }

  public static p c(r dependency) {
    return new p(dependency);
  }
}
