/*
 * Empty class that cannot be instantiated, with only a private constructor.
 */
package com.valsafen.android.internal.util;

import androidx.annotation.Keep;

@Keep
public class PlaceholderUtils {

    private PlaceholderUtils() {
    }
}
