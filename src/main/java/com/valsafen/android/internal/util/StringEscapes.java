/*
 * Scans once, left to right. A backslash always consumes the next char as well, so a doubled
 * backslash is copied as a pair and never starts an escape.
 */
package com.valsafen.android.internal.util;

/** Resolves unicode escapes (a backslash, u and four hex digits); other escapes are left as they are. */
final class StringEscapes {
    private StringEscapes() {
    }

    static String unescape(String data) {
        // Text with no backslash is returned as the same string.
        if (data.indexOf('\\') < 0) {
            return data;
        }
        StringBuilder out = new StringBuilder(data.length());
        int i = 0;
        while (i < data.length()) {
            char c = data.charAt(i);
            // A lone trailing backslash fails this test and is copied as is.
            if (c == '\\' && i + 1 < data.length()) {
                char next = data.charAt(i + 1);
                // Needs all four chars after the u to be hex. A short or non-hex sequence is
                // copied unchanged.
                if (next == 'u' && i + 6 <= data.length() && isHex(data, i + 2, i + 6)) {
                    // Four hex digits parse to at most 0xFFFF, so the cast to char never
                    // truncates.
                    out.append((char) Integer.parseInt(data.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                }
                out.append(c).append(next);
                i += 2;
                continue;
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static boolean isHex(String s, int from, int to) {
        for (int i = from; i < to; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
