/*
 * Builds an l from six held providers: get() asks each for one value, in field order a through f,
 * and the static c passes them to l's constructor in the same positions, giving a new l per call.
 * Within this package, o, g and e are factories that build a fresh n, f or d on every get().
 */
package com.valsafen.android.internal.z80;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.community.event.h0;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class m implements h<l> {
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.a10.r> a;

  private final com.valsafen.android.internal.tr0.c<n> b;

  private final com.valsafen.android.internal.tr0.c<x> c;

  private final com.valsafen.android.internal.tr0.c<f> d;

  private final com.valsafen.android.internal.tr0.c<h0> e;

  private final com.valsafen.android.internal.tr0.c<d> f;

  public m(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.a10.r> screenStore,
      com.valsafen.android.internal.tr0.c<n> repository,
      com.valsafen.android.internal.tr0.c<x> args,
      com.valsafen.android.internal.tr0.c<f> navigator,
      com.valsafen.android.internal.tr0.c<h0> converter,
      com.valsafen.android.internal.tr0.c<d> state) {
    this.a = screenStore;
    this.b = repository;
    this.c = args;
    this.d = navigator;
    this.e = converter;
    this.f = state;
  }

  @Override
  public l get() {
    // Arguments are fetched left to right, a first and f last; an exception from any get() means
    // no l is built.
    return c(a.get(), b.get(), c.get(), d.get(), e.get(), f.get());
  }

  public static m a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.a10.r> screenStore,
      com.valsafen.android.internal.tr0.c<n> repository,
      com.valsafen.android.internal.tr0.c<x> args,
      com.valsafen.android.internal.tr0.c<f> navigator,
      com.valsafen.android.internal.tr0.c<h0> converter,
      com.valsafen.android.internal.tr0.c<d> state) {
    return new m(screenStore, repository, args, navigator, converter, state);
  }

  /**
   * Static and stateless, so an l can be built without a factory from values already at hand.
   */
  public static l c(com.valsafen.android.internal.a10.r screenStore,
      n repository, x args, f navigator,
      h0 converter, d state) {
    return new l(screenStore, repository, args, navigator, converter, state);
  }
}
