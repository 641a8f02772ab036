package com.valsafen.android.internal.mapparameters

import android.os.Parcelable
import com.valsafen.android.internal.position.PositionProvider
import kotlinx.parcelize.Parcelize

/** What the floor plan shows: the event's plan at [mapUrl], a place to focus and the positioning to use. */
@Parcelize
data class MapParameters(
    val event: Event,
    val mapUrl: String,
    val positioningProviderParams: PositionProvider?,
) : Parcelable {
    @Parcelize
    data class Event(val eventId: String, val title: String, val focusPlace: FocusPlace?) : Parcelable
}
