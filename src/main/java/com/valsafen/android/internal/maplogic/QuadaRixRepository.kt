package com.valsafen.android.internal.maplogic

import com.quadarix.core.MPLocation
import com.quadarix.core.MPVenue
import com.quadarix.core.QuadaRix
import com.quadarix.core.models.MPLatLngBounds
import com.valsafen.android.internal.cq0.r0
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** The venue map's locations, as the venue-map SDK holds them once the venue is loaded. */
class QuadaRixRepository @Inject constructor() {

    /** Locations whose name or alias holds query, at most numberOfResults, inside bounds if given. */
    fun search(query: String, numberOfResults: Int, bounds: MPLatLngBounds?): r0<List<MPLocation>> =
        r0.wrap(
            Single.create { emitter ->
                QuadaRix.getLocationsAsync(query, bounds, numberOfResults) { locations, error ->
                    if (error == null) emitter.onSuccess(locations) else emitter.onError(IllegalStateException(error.message))
                }
            },
        )

    /** The loaded venue with this id, or null. */
    fun getVenue(venueId: String): MPVenue? = QuadaRix.getVenueById(venueId)

    /** The loaded location with this id, or null. */
    fun getLocation(locationId: String): MPLocation? = QuadaRix.getLocationById(locationId)
}
