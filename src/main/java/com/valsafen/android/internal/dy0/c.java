package com.valsafen.android.internal.dy0;

/** The scanner's string decoder. The tree's encoded strings are empty, so they decode to themselves. */
public final class c {
    private c() {
    }

    public static String a(String encoded) {
        return encoded;
    }
}
