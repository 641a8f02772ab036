package com.valsafen.android.internal.util;

/** String helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** The trimmed text, or null when it is null or blank. */
    public static String trimToNull(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
