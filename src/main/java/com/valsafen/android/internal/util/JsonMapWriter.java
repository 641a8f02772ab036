/*
 * Appends a map of string pairs to a caller's StringBuilder as one flat JSON object.
 */
package com.valsafen.android.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * Simple util class to create json from hashmap.
 */
@Keep
public class JsonMapWriter {

    @Keep
    public static void appendMapAsJson(@NonNull final StringBuilder json, @NonNull final HashMap<String, String> dataMap) {
        json.append("{");
        // Puts a comma before every entry but the first, so a map of a to 1 and b to 2 yields
        // {"a":"1","b":"2"} in HashMap iteration order, and an empty map yields {}; keys and
        // values are appended without escaping.
        boolean firstRequestParemter = true;
        for (final String key : dataMap.keySet()) {
            if (!firstRequestParemter) {
                json.append(",");
            }
            final String value = dataMap.get(key);
            json.append("\"").append(key).append("\":");
            if (value == null) {
                json.append("null");
            } else {
                json.append("\"").append(value).append("\"");
            }
            firstRequestParemter = false;
        }
        json.append("}");
    }
}
