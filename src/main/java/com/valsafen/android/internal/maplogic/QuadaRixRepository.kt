package com.valsafen.android.internal.maplogic

import com.quadarix.core.MPLocation
import com.quadarix.core.MPVenue
import com.quadarix.core.QuadaRix
import com.quadarix.core.models.MPLatLngBounds
import com.valsafen.android.internal.cq0.r0
import com.valsafen.android.internal.position.PositionProvider
import com.valsafen.android.internal.te0.l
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

    /** Whether the venue map is loaded, so that its locations can be searched. */
    fun isReady(): Boolean = QuadaRix.isReady()

    /**
     * The first location of the venue whose external id or name is one of [keys], trying the keys
     * in order, or null.
     */
    fun findLocation(venueAdministrativeId: String, keys: List<String>): MPLocation? {
        val venueLocations = QuadaRix.getVenueLocations(venueAdministrativeId)
        return keys.firstNotNullOfOrNull { key -> venueLocations.firstOrNull { it.externalId == key || it.name == key } }
    }

    /** The event's positioning, from the provider its map view configures, or null when it has none. */
    suspend fun positioningConfig(eventId: String, provider: PositionProvider?): l? = provider?.let { l(it, eventId) }
}
