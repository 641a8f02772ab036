/*
 * Groups two nested declarations tied to a0: b, whose static a() always returns true and is the
 * value d0 hands out, and abstract a, whose method takes an a0 and declares a gb.m0 result. All
 * three classes have private constructors, so none can be instantiated from outside.
 */
package com.valsafen.android.internal.zc0;

@com.valsafen.android.internal.ml0.a(topLevelClass = a0.class)
public final class c0 {
    private c0() {}

    @com.valsafen.android.internal.uk0.h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
    public static final class b {
        private b() {}

        @com.valsafen.android.internal.dm0.d
        @com.valsafen.android.internal.dm0.f(a0.class)
        @com.valsafen.android.internal.uk0.i
        @com.valsafen.android.internal.el0.f.a
        public static boolean a() {
            return true;
        }
    }

    @com.valsafen.android.internal.uk0.h
    @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
    public abstract static class a {
        private a() {}

        @com.valsafen.android.internal.dm0.d
        @com.valsafen.android.internal.dm0.f(a0.class)
        @com.valsafen.android.internal.uk0.a
        @com.valsafen.android.internal.el0.f
        public abstract com.valsafen.android.internal.gb.m0 a(a0 feature);
    }
}
