/*
 * Groups two nested declarations keyed to j, with private constructors so none is instantiated.
 * b.a() returns true on every call and is the value m.c() reports; a's abstract a(j) maps a j to
 * m0 and has no body.
 */
package com.valsafen.android.internal.z70;

import com.valsafen.android.internal.dm0.d;
import com.valsafen.android.internal.dm0.f;
import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.i;
import com.valsafen.android.internal.wk0.e;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = j.class
)
public final class l {
  private l() {
  }

  @com.valsafen.android.internal.uk0.h
  @e(com.valsafen.android.internal.yk0.b.class)
  public static final class b {
    private b() {
    }

    @d
    @f(j.class)
    @i
    @com.valsafen.android.internal.el0.f.a
    public static boolean a() {
      // Always true
      return true;
    }
  }

  @com.valsafen.android.internal.uk0.h
  @e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class a {
    private a() {
    }

    @d
    @f(j.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 a(j channelViewModel);
  }
}
