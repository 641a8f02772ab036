/*
 * Supplies the constant true taken from c0.b.a(); a() returns one shared d0, created by the nested
 * holder class the first time a() is called.
 */
package com.valsafen.android.internal.zc0;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@com.valsafen.android.internal.bm0.x
public final class d0 implements com.valsafen.android.internal.bm0.h<Boolean> {
    public static d0 a() {
        return a.a();
    }

    public static boolean c() {
        return c0.b.a();
    }

    @Override
    public Boolean get() {
        return c();
    }

    private static final class a {
        private static final d0 a = new d0();

        static d0 a() {
            return a;
        }
    }
}
