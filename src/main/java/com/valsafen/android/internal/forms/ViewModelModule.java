/*
 * Groups two nested modules keyed on FormsViewModel. One is abstract, and its bind() takes a
 * FormsViewModel and returns the m0 type. The other is static, and its isEnabled() always returns
 * true. The outer class has only a private constructor and no other members, so it serves purely
 * as a container.
 */
package com.valsafen.android.internal.forms;

import com.valsafen.android.internal.gb.m0;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = FormsViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class BindingModule {
    private BindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(FormsViewModel.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bind(FormsViewModel vm);
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(FormsViewModel.class)
    @com.valsafen.android.internal.uk0.i
    @com.valsafen.android.internal.el0.f.a
    public static boolean isEnabled() {
      // This constant is what KeySetFactory returns, so changing it changes what every
      // KeySetFactory get() and provideKeySet() call yields.
      return true;
    }
  }
}
