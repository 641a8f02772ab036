/*
 * Declares an empty final class whose private constructor prevents instantiation.
 */
package com.valsafen.android.internal.utils;

public final class Utils {
    private Utils() {}
}
