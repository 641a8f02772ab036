package com.valsafen.android.internal.util;

import com.valsafen.android.internal.sdk.Keep;

/**
 * An annotation type with no members and no retention or target set.
 */
@Keep
public @interface Marker {
}
