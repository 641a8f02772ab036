/*
 * Builds a j from twelve held providers. get() asks each provider for one value, in field order a
 * through l, and hands the twelve values to the static c. That method passes them in the same
 * positions to j's constructor, so every get() yields a new j and never reuses one. The static a
 * is just another way to create this factory, and c can build a j directly when the twelve values
 * are already at hand.
 */
package com.valsafen.android.internal.z70;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.injection.f;
import com.valsafen.android.internal.t00.a;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.u00.i;
import com.valsafen.android.internal.x70.b;
import com.valsafen.android.internal.y70.d;
import com.valsafen.android.internal.y70.e0;

@e
@w
@x
public final class k implements com.valsafen.android.internal.bm0.h<j> {
  /**
   * The twelve fields keep the constructor's parameter order; that order, not the parameter names,
   * decides which argument slot of j each value fills.
   */
  private final c<f> a;

  private final c<i> b;

  private final c<com.valsafen.android.internal.i70.n> c;

  private final c<d> d;

  private final c<b> e;

  private final c<com.valsafen.android.internal.a10.g> f;

  private final c<a> g;

  private final c<com.valsafen.android.internal.t00.e> h;

  private final c<p> i;

  private final c<com.valsafen.android.internal.u00.w> j;

  private final c<e0> k;

  private final c<com.valsafen.android.internal.y70.r> l;

  public k(c<f> scheduler,
      c<i> eventBus, c<com.valsafen.android.internal.i70.n> sessionStore,
      c<d> messageCache, c<b> userProvider,
      c<com.valsafen.android.internal.a10.g> networkClient, c<a> logger,
      c<com.valsafen.android.internal.t00.e> configProvider, c<p> clockProvider,
      c<com.valsafen.android.internal.u00.w> resourceProvider, c<e0> threadProvider,
      c<com.valsafen.android.internal.y70.r> viewProvider) {
    this.a = scheduler;
    this.b = eventBus;
    this.c = sessionStore;
    this.d = messageCache;
    this.e = userProvider;
    this.f = networkClient;
    this.g = logger;
    this.h = configProvider;
    this.i = clockProvider;
    this.j = resourceProvider;
    this.k = threadProvider;
    this.l = viewProvider;
  }

  @Override
  public j get() {
    // Provider calls run left to right, so a's value is fetched first and l's last; if any get()
    // throws, no j is built and later providers are not asked.
    return c(a.get(), b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(), l.get());
  }

  public static k a(c<f> scheduler,
      c<i> eventBus, c<com.valsafen.android.internal.i70.n> sessionStore,
      c<d> messageCache, c<b> userProvider,
      c<com.valsafen.android.internal.a10.g> networkClient, c<a> logger,
      c<com.valsafen.android.internal.t00.e> configProvider, c<p> clockProvider,
      c<com.valsafen.android.internal.u00.w> resourceProvider, c<e0> threadProvider,
      c<com.valsafen.android.internal.y70.r> viewProvider) {
    return new k(scheduler, eventBus, sessionStore, messageCache, userProvider, networkClient, logger, configProvider, clockProvider, resourceProvider, threadProvider, viewProvider);
  }

  /**
   * Static and free of the held providers, so it can build a j without a factory instance.
   */
  public static j c(f scheduler,
      i eventBus, com.valsafen.android.internal.i70.n sessionStore, d messageCache,
      b userProvider, com.valsafen.android.internal.a10.g networkClient, a logger,
      com.valsafen.android.internal.t00.e configProvider, p clockProvider,
      com.valsafen.android.internal.u00.w resourceProvider,
      e0 threadProvider, com.valsafen.android.internal.y70.r viewProvider) {
    return new j(scheduler, eventBus, sessionStore, messageCache, userProvider, networkClient, logger, configProvider, clockProvider, resourceProvider, threadProvider, viewProvider);
  }
}
