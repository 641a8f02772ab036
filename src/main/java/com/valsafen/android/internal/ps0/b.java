package com.valsafen.android.internal.ps0;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlin.coroutines.intrinsics (IntrinsicsKt) under its relocated name. */
public final class b {
    private b() {
    }

    /** getCOROUTINE_SUSPENDED */
    public static Object l() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
