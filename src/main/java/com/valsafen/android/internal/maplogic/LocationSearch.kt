/*
 * Runs a text search through QuadaRixRepository and hands a mapping function to P0. That function
 * turns each found location into a LocationSearchResult with its id, name and aliases, and
 * LocationTextGenerator joins the aliases.
 */
package com.valsafen.android.internal.maplogic

import com.quadarix.core.models.MPLatLngBounds
import com.valsafen.android.internal.cq0.r0
import com.valsafen.android.internal.mapsearch.LocationSearchResult
import javax.inject.Inject

class LocationSearch @Inject constructor(
    private val quadaRixRepository: QuadaRixRepository,
    private val locationTextGenerator: LocationTextGenerator,
) {

    /**
     * bounds defaults to null and is passed on unchanged, together with the query and the result
     * count.
     */
    fun searchLocations(
        query: String,
        numberOfResults: Int,
        bounds: MPLatLngBounds? = null,
    ): r0<List<LocationSearchResult>> {
        return quadaRixRepository.search(
            query,
            numberOfResults,
            bounds
        ).P0 { mpLocations ->
            mpLocations.map { mpLocation ->
                LocationSearchResult(
                    quadaRixId = mpLocation.locationId,
                    locationName = mpLocation.name,
                    categoryAliases = locationTextGenerator.joinAliases(
                        aliases = mpLocation.aliases
                    ),
                )
            }
        }
    }
}
