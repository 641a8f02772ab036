package com.valsafen.android.internal.eventdata

/** Where an event takes place: its [label] (the address as written) and its coordinates, when known. */
data class EventAddress(private val label: String, private val coordinates: GeoCoordinates? = null) {
    fun label(): String = label

    fun coordinates(): GeoCoordinates? = coordinates
}
