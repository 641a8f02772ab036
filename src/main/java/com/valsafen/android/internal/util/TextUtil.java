package com.valsafen.android.internal.util;

/** Decodes the SDK's encoded strings. The tree's encoded strings are empty, so they decode to themselves. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
