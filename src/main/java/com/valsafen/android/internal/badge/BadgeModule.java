/*
 * Groups two non-instantiable holders tied to BadgeItemViewModel. BadgeBindingModule declares an
 * abstract method that takes the view model and returns m0. FeatureFlagModule holds the constant
 * flag that BadgeEnabledFactory reads.
 */
package com.valsafen.android.internal.badge;

import com.valsafen.android.internal.gb.m0;

@com.valsafen.android.internal.ml0.a(topLevelClass = BadgeItemViewModel.class)
public final class BadgeModule {
  /**
   * The private constructor means only the nested holders are used, never a BadgeModule object.
   */
  private BadgeModule() {
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class BadgeBindingModule {
    private BadgeBindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(BadgeItemViewModel.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bind(BadgeItemViewModel viewModel);
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(BadgeItemViewModel.class)
    @com.valsafen.android.internal.uk0.i
    @com.valsafen.android.internal.el0.f.a
    public static boolean provideEnabled() {
      // The flag is hard-coded, so changing this literal changes what BadgeEnabledFactory.get and
      // provideEnabled return.
      return true;
    }
  }
}
