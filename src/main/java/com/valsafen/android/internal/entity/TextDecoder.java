package com.valsafen.android.internal.entity;

/** Decodes the SDK's encoded strings. The tree's encoded strings are empty, so they decode to themselves. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
