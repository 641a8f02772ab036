/*
 * Pairs an event id with an optional position provider, which may be null.
 */
package com.valsafen.android.internal.expofp

import com.valsafen.android.internal.position.PositionProvider

data class ExpoFpMapInitData(
    val eventId: String,
    val positioningProviderParams: PositionProvider?
)
