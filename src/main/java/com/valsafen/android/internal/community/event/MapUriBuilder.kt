/*
 * Turns an event address into a geo: URI string for map apps.
 */
package com.valsafen.android.internal.community.event

import com.valsafen.android.internal.eventdata.EventAddress
import com.valsafen.android.internal.eventdata.GeoCoordinates

class MapUriBuilder {

    fun buildGeoUri(address: EventAddress): String {
        val coordinates = address.coordinates()
        // With coordinates 1.5 and 2.5 and label Hall, this yields geo:1.5,2.5?q=1.5,2.5(Hall).
        // Without coordinates it uses 0,0 and queries by the label alone.
        return if (coordinates != null) {
            val coordinateParams = formatCoordinates(coordinates)
            "$GEO_PREFIX$coordinateParams?q=$coordinateParams(${address.label()})"
        } else {
            "${GEO_PREFIX}0,0?q=${address.label()}"
        }
    }

    private fun formatCoordinates(coordinates: GeoCoordinates): String {
        return "${coordinates.latitude()},${coordinates.longitude()}"
    }

    private companion object {
        private const val GEO_PREFIX = "geo:"
    }
}
