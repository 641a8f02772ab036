package com.valsafen.android.internal.eventdata

/** A place on the map. */
data class GeoCoordinates(private val latitude: Double, private val longitude: Double) {
    fun latitude(): Double = latitude

    fun longitude(): Double = longitude
}
