/*
 * Has no members, and its private constructor blocks instantiation from outside.
 */
package com.valsafen.android.internal.insets;

public final class InsetsUtils {

    private InsetsUtils() {
    }
}
