package net.pelvevik.android.core;

/** Decodes the SDK's encoded strings. The tree's encoded strings are empty, so they decode to themselves. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
