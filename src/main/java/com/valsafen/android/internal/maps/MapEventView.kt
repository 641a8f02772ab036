package com.valsafen.android.internal.maps

/** The venue map view of an event that shows a place. */
data class MapEventView(val id: String)
