/*
 * Holds two nested modules tied to LoginSession. FeatureFlagModule supplies a fixed boolean, and
 * BindingModule declares that a LoginSession answers requests for m0. Each hides its constructor,
 * and BindingModule is also abstract, so outside code never creates either.
 */
package com.valsafen.android.internal.la0;

import com.valsafen.android.internal.gb.m0;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = LoginSession.class
)
public final class LoginModule {
  private LoginModule() {
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(LoginSession.class)
    @com.valsafen.android.internal.uk0.i
    @com.valsafen.android.internal.el0.f.a
    public static boolean isEnabled() {
      // Returns true with no input, so FeatureFlagFactory.provideFeatureFlag() and everything fed
      // from it are constant.
      return true;
    }
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public static abstract class BindingModule {
    private BindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(LoginSession.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bindLoginSession(LoginSession loginSession);
  }
}
