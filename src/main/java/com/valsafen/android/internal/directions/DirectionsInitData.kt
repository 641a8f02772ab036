package com.valsafen.android.internal.directions

/** The directions picker's start: the destination location and the venue it lies in. */
data class DirectionsInitData(val locationId: String, val venueId: String)
