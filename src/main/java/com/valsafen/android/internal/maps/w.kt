package com.valsafen.android.internal.maps

import com.valsafen.android.internal.position.PositionProvider
import com.valsafen.android.internal.t20.d

/** What the indoor map view model starts with: the venue, the event, its positioning, the title and the place to open on. */
data class w(
    val venueId: String,
    val eventId: String,
    val positioning: PositionProvider?,
    val title: String,
    val initialPlace: d?,
) {
    fun l(): String = venueId

    fun h(): String = eventId

    fun j(): PositionProvider? = positioning

    fun k(): String = title

    fun i(): d? = initialPlace
}
