package com.valsafen.android.internal.zk0;

/**
 * Module of the singleton component that declares the fragment getContext() fix flag set (Hilt's
 * HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule).
 */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.nl0.a.class)
public final class b {
    private b() {
    }
}
