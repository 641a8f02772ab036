package com.valsafen.android.internal.dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Column converters of the SDK database. */
public final class Converters {

    /** Joins ids with commas; ids never hold commas. */
    public static String fromStringList(List<String> values) {
        return String.join(",", values);
    }

    public static List<String> toStringList(String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }
}
