package com.valsafen.android.internal.expofp

import com.valsafen.android.internal.positioning.PositioningProviderParams

/**
 * positioningProviderParams may be null, so consumers must handle its absence.
 */
data class ExpoFpMapInitData(
    val eventId: String,
    val positioningProviderParams: PositioningProviderParams?
)
