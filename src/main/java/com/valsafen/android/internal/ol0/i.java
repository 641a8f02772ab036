package com.valsafen.android.internal.ol0;

import dagger.hilt.internal.UnsafeCasts;

/** Unchecked casts of the relocated Hilt runtime, forwarding to Hilt's UnsafeCasts. */
public final class i {
    private i() {
    }

    public static <T> T a(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
