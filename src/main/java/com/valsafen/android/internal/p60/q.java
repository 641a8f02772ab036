/*
 * Builds TimeConflictViewModel objects. get() takes one value from each of the six stored sources,
 * in field order a through f, and passes them to the static c, which calls the view model
 * constructor with the same order. Each get() call makes a new view model because c always uses
 * new. The static a only wraps the six sources in a new q and builds no view model itself.
 */
package com.valsafen.android.internal.p60;

import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictViewModel;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.q30.l0;
import com.valsafen.android.internal.q30.w0;
import com.valsafen.android.internal.x40.b0;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class q implements h<TimeConflictViewModel> {
  /**
   * The fields keep sources rather than values, so each dependency is fetched again every time a
   * view model is built.
   */
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> a;

  private final com.valsafen.android.internal.tr0.c<l0> b;

  private final com.valsafen.android.internal.tr0.c<b0> c;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q40.a> d;

  /**
   * u is a type from this package, and its own factory v is also in this package.
   */
  private final com.valsafen.android.internal.tr0.c<u> e;

  private final com.valsafen.android.internal.tr0.c<w0> f;

  public q(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> presenterProvider,
      com.valsafen.android.internal.tr0.c<l0> sessionProvider,
      com.valsafen.android.internal.tr0.c<b0> useCaseProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q40.a> analyticsProvider,
      com.valsafen.android.internal.tr0.c<u> repositoryProvider,
      com.valsafen.android.internal.tr0.c<w0> navigatorProvider) {
    this.a = presenterProvider;
    this.b = sessionProvider;
    this.c = useCaseProvider;
    this.d = analyticsProvider;
    this.e = repositoryProvider;
    this.f = navigatorProvider;
  }

  @Override
  public TimeConflictViewModel get() {
    // All six parameter types differ, so if two arguments are swapped here or in c, the code fails
    // to compile instead of silently passing the wrong dependency.
    return c(a.get(), b.get(), c.get(), d.get(), e.get(), f.get());
  }

  public static q a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> presenterProvider,
      com.valsafen.android.internal.tr0.c<l0> sessionProvider,
      com.valsafen.android.internal.tr0.c<b0> useCaseProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.q40.a> analyticsProvider,
      com.valsafen.android.internal.tr0.c<u> repositoryProvider,
      com.valsafen.android.internal.tr0.c<w0> navigatorProvider) {
    return new q(presenterProvider, sessionProvider, useCaseProvider, analyticsProvider, repositoryProvider, navigatorProvider);
  }

  // Builds the time conflict view model from its dependencies.
  public static TimeConflictViewModel c(com.valsafen.android.internal.c50.f presenter,
      l0 session, b0 useCase, com.valsafen.android.internal.q40.a analytics,
      u repository, w0 navigator) {
    // c is static, so a caller that already holds the six dependencies can build the view model
    // without creating a q. Arguments reach the constructor unchanged, null included.
    return new TimeConflictViewModel(presenter, session, useCase, analytics, repository, navigator);
  }
}
