package com.valsafen.android.internal.ql0;

/** Aggregated root of the component tree: the application class (Hilt's aggregated-root marker). */
public final class a {
    private a() {
    }
}
