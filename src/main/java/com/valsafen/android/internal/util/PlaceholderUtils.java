package com.valsafen.android.internal.util;

import com.valsafen.android.internal.sdk.Keep;

/**
 * Only a private constructor is shown, so the class cannot be instantiated.
 */
@Keep
public class PlaceholderUtils {

    private PlaceholderUtils() {
    }
}
