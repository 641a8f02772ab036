package com.valsafen.android.internal.dt0;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under its relocated name; each member forwards to the real one. */
public final class k0 {
    private k0() {
    }

    /** checkNotNullParameter */
    public static void p(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
