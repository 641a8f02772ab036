/*
 * Groups two nested classes tied to ScanPresenter. ScanBindingsModule declares an abstract binding
 * that takes a ScanPresenter.Factory. ScanFeatureFlags exposes the static flag read by
 * IsEnabledProvider. Private constructors stop outside code from instantiating any of the three.
 */
package com.valsafen.android.internal.offlinescan;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = ScanPresenter.class
)
public final class ScanModule {
  private ScanModule() {
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class ScanBindingsModule {
    private ScanBindingsModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(ScanPresenter.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.c
    public abstract Object bindPresenter(ScanPresenter.Factory factory);
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class ScanFeatureFlags {
    private ScanFeatureFlags() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(ScanPresenter.class)
    @com.valsafen.android.internal.uk0.i
    @com.valsafen.android.internal.el0.f.a
    public static boolean isEnabled() {
      // The flag is fixed at true, so IsEnabledProvider.get() and IsEnabledProvider.isEnabled()
      // also always return true.
      return true;
    }
  }
}
