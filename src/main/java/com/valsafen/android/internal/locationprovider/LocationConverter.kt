package com.valsafen.android.internal.locationprovider

import com.valsafen.android.internal.ej.c
import javax.inject.Inject

/** Turns a position of the indoor-positioning SDK into a location on the floor plan. */
class LocationConverter @Inject constructor() {
    fun convert(x: Double, y: Double, floor: String): c = c(x, y, floor)
}
