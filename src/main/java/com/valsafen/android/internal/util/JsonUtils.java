/*
 * Compares org.json values structurally and converts strings to and from JSON backslash-escape
 * form. jsonEquals recurses through JSONObject and JSONArray and falls back to equals for anything
 * else. escape rewrites each character found by ESCAPE_PATTERN into its backslash form. unescape
 * first runs StringEscapes.unescape and then turns each two-character backslash sequence back into
 * one character. Both create a StringBuffer only on the first match and otherwise return a string
 * without rebuilding it.
 */
package com.valsafen.android.internal.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.valsafen.android.internal.annotation.MaybeNull;
import com.valsafen.android.internal.common.Preconditions;
import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to help escape json and unescape when needed.
 */
@Keep
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Matches one character that escape rewrites: backslash, double quote, slash, backspace, form
     * feed, newline, carriage return or tab.
     */
    private static final Pattern ESCAPE_PATTERN = Pattern.compile("[\\\\\"/\b\f\n\r\t]");
    /**
     * Matches a backslash plus the single character after it, which unescape then maps back.
     */
    private static final Pattern UNESCAPE_PATTERN = Pattern.compile("\\\\.");

    /**
     * Compares two JSON values for equality, recursing into nested objects and arrays.
     */
    @Keep
    public static boolean jsonEquals(@MaybeNull Object obj1, @MaybeNull Object obj2) {
        // Two nulls are equal; if exactly one is null, control skips both branches and reaches the
        // final false.
        if (obj1 == null && obj2 == null) {
            return true;
        }
        if (obj1 != null && obj2 != null) {

            if (obj1 instanceof JSONObject && obj2 instanceof JSONObject) {

                final JSONObject jObj1 = (JSONObject) obj1;
                final JSONObject jObj2 = (JSONObject) obj2;
                // With equal sizes, checking that every key of the first object exists in the
                // second is enough to prove the key sets are the same.
                if (jObj1.length() != jObj2.length()) {
                    return false;
                }
                final Iterator<String> iter = jObj1.keys();
                while (iter.hasNext()) {
                    final String key = iter.next();
                    if (!jObj2.has(key)) {
                        return false;
                    } else {
                        try {
                            Preconditions.checkNotNull(key);
                            if (!jsonEquals(jObj1.get(key), jObj2.get(key))) {
                                return false;
                            }
                        } catch (JSONException e) {
                            // A lookup failure is treated as inequality rather than propagated.
                            return false;
                        }
                    }
                }
                return true;

            } else if (obj1 instanceof JSONArray && obj2 instanceof JSONArray) {

                final JSONArray jObj1 = (JSONArray) obj1;
                final JSONArray jObj2 = (JSONArray) obj2;
                // Arrays match position by position, so [1,2] and [2,1] are unequal.
                if (jObj1.length() == jObj2.length()) {
                    for (int i = 0; i < jObj1.length(); i++) {
                        try {
                            if (!jsonEquals(jObj1.get(i), jObj2.get(i))) {
                                return false;
                            }
                        } catch (JSONException e) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }

            } else {
                // Leaves, and mixed object/array pairs, use equals, so Integer 1 and Long 1
                // compare unequal.
                return obj1.equals(obj2);
            }
        }
        return false;
    }

    @Keep
    @MaybeNull
    public static String escape(@MaybeNull final String data) {
        // Null or empty input skips all work and is returned as is.
        if (!TextUtils.isEmpty(data)) {
            final Matcher matcher = ESCAPE_PATTERN.matcher(data);
            StringBuffer buffer = null;
            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                final char match = matcher.group().charAt(0);
                switch (match) {
                    case '"':
                        // appendReplacement treats backslash as an escape in the replacement, so
                        // this string produces the two output characters backslash and quote.
                        matcher.appendReplacement(buffer, "\\\\\\\"");
                        break;
                    case '\\':
                        matcher.appendReplacement(buffer, "\\\\\\\\");
                        break;
                    case '/':
                        matcher.appendReplacement(buffer, "\\\\/");
                        break;
                    case '\b':
                        matcher.appendReplacement(buffer, "\\\\b");
                        break;
                    case '\f':
                        matcher.appendReplacement(buffer, "\\\\f");
                        break;
                    case '\n':
                        matcher.appendReplacement(buffer, "\\\\n");
                        break;
                    case '\r':
                        matcher.appendReplacement(buffer, "\\\\r");
                        break;
                    case '\t':
                        matcher.appendReplacement(buffer, "\\\\t");
                        break;
                    // Every character the pattern can match has a case above.
                    default:
                        // do nothing
                }
            }
            // With no match the original string object is returned, not a copy.
            if (buffer != null) {
                matcher.appendTail(buffer);
                return buffer.toString();
            }
        }
        return data;
    }

    @Keep
    @NonNull
    public static String unescape(@NonNull final String data) {
        if (!TextUtils.isEmpty(data)) {
            // The regex pass runs over the result of StringEscapes.unescape, not over the raw
            // input.
            final String escaped = StringEscapes.unescape(data);
            final Matcher matcher = UNESCAPE_PATTERN.matcher(escaped);
            StringBuffer buffer = null;
            while (matcher.find()) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                }
                // Index 1 is the character after the backslash.
                final char match = matcher.group().charAt(1);
                switch (match) {
                    case '"':
                        matcher.appendReplacement(buffer, "\"");
                        break;
                    case '\\':
                        // In a replacement, a doubled backslash emits one literal backslash.
                        matcher.appendReplacement(buffer, "\\\\");
                        break;
                    case '/':
                        matcher.appendReplacement(buffer, "/");
                        break;
                    case 'b':
                        matcher.appendReplacement(buffer, "\b");
                        break;
                    case 'f':
                        matcher.appendReplacement(buffer, "\f");
                        break;
                    case 'n':
                        matcher.appendReplacement(buffer, "\n");
                        break;
                    case 'r':
                        matcher.appendReplacement(buffer, "\r");
                        break;
                    case 't':
                        matcher.appendReplacement(buffer, "\t");
                        break;
                    default:
                        // Any other pair, such as backslash followed by q, throws rather than
                        // passing through.
                        throw new IllegalStateException("Found an escaped character that should never be.");
                }
            }
            if (buffer != null) {
                matcher.appendTail(buffer);
                return buffer.toString();
            }
            // With no match this returns the StringEscapes result, which may differ from data.
            return escaped;
        }
        return data;
    }
}
