/*
 * Builds a p from twelve held providers. get() asks each provider for one value in field order a
 * through l and passes the twelve results to the static c. That method calls p's constructor with
 * them in the same positions, so each get() builds a new p. Two of the inputs are types made by
 * this package: l, which m builds from six more providers, and b, which c builds from a b50.b. The
 * static a only constructs this factory and fetches nothing.
 */
package com.valsafen.android.internal.z80;

import com.dravono.apps.feature.community.details.CommunityUiState;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.injection.person.i;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class q implements h<p> {
  /**
   * Field order matches the constructor's parameters; by position, field b supplies the l and
   * field e the b, so a field's letter and its value's type do not line up.
   */
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> a;

  /**
   * If this provider is an m, every get() here also builds a new l and queries that m's six
   * providers.
   */
  private final com.valsafen.android.internal.tr0.c<l> b;

  private final com.valsafen.android.internal.tr0.c<x> c;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.a> d;

  private final com.valsafen.android.internal.tr0.c<b> e;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.jf0.b> f;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q90.h> g;

  private final com.valsafen.android.internal.tr0.c<i> h;

  private final com.valsafen.android.internal.tr0.c<CommunityUiState> i;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c90.a0> j;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.o50.d> k;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q30.e> l;

  public q(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> screenDependencies,
      com.valsafen.android.internal.tr0.c<l> screen,
      com.valsafen.android.internal.tr0.c<x> args,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.a> sessionDataSource,
      com.valsafen.android.internal.tr0.c<b> bundle,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.jf0.b> analytics,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q90.h> dataSource,
      com.valsafen.android.internal.tr0.c<i> personProvider,
      com.valsafen.android.internal.tr0.c<CommunityUiState> uiState,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c90.a0> viewTracker,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.o50.d> router,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q30.e> stringProvider) {
    this.a = screenDependencies;
    this.b = screen;
    this.c = args;
    this.d = sessionDataSource;
    this.e = bundle;
    this.f = analytics;
    this.g = dataSource;
    this.h = personProvider;
    this.i = uiState;
    this.j = viewTracker;
    this.k = router;
    this.l = stringProvider;
  }

  @Override
  public p get() {
    // Fetches run left to right, so if any provider throws, no p is built and the providers after
    // it are not asked.
    return c(a.get(), b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(), l.get());
  }

  public static q a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> screenDependencies,
      com.valsafen.android.internal.tr0.c<l> screen,
      com.valsafen.android.internal.tr0.c<x> args,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.a> sessionDataSource,
      com.valsafen.android.internal.tr0.c<b> bundle,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.jf0.b> analytics,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q90.h> dataSource,
      com.valsafen.android.internal.tr0.c<i> personProvider,
      com.valsafen.android.internal.tr0.c<CommunityUiState> uiState,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c90.a0> viewTracker,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.o50.d> router,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q30.e> stringProvider) {
    // Equivalent to calling the constructor; it returns a factory and creates no p.
    return new q(screenDependencies, screen, args, sessionDataSource, bundle, analytics, dataSource, personProvider, uiState, viewTracker, router, stringProvider);
  }

  /**
   * Static and independent of the held providers, so a p can be built directly from twelve values
   * already in hand, with no factory instance.
   */
  public static p c(com.valsafen.android.internal.c50.f screenDependencies,
      l screen, x args, com.valsafen.android.internal.t00.a sessionDataSource,
      b bundle, com.valsafen.android.internal.jf0.b analytics,
      com.valsafen.android.internal.q90.h dataSource,
      i personProvider, CommunityUiState uiState,
      com.valsafen.android.internal.c90.a0 viewTracker,
      com.valsafen.android.internal.o50.d router,
      com.valsafen.android.internal.q30.e stringProvider) {
    return new p(screenDependencies, screen, args, sessionDataSource, bundle, analytics, dataSource, personProvider, uiState, viewTracker, router, stringProvider);
  }
}
