/*
 * Declares nothing, so new instances carry no data and share no state.
 */
package com.valsafen.android.internal.insets;

public final class ThetaInsetsMarker {
}
