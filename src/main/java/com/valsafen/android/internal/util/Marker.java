/*
 * Empty annotation type; no @Retention, so it defaults to CLASS.
 */
package com.valsafen.android.internal.util;

import androidx.annotation.Keep;

@Keep
public @interface Marker {
}
