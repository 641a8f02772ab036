package com.valsafen.android.internal.hl0;

/** Module of the singleton component that provides the application Context (Hilt's ApplicationContextModule). */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.nl0.a.class)
public final class c {
    private c() {
    }
}
