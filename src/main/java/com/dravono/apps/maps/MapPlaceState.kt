/*
 * Describes what is known about one selected map place as a sealed set of variants: a plain place,
 * a loaded exhibitor, a loaded location, a pending load and a failed load.
 */
package com.dravono.apps.maps

import com.valsafen.android.internal.mapmodel.ExhibitorDetails as c
import com.valsafen.android.internal.mapmodel.PlaceType as d
import com.valsafen.android.internal.mapmodel.LocationDetails as e

sealed class MapPlaceState {

    /**
     * Every variant overrides this, so callers can read the id without checking which variant they
     * hold.
     */
    abstract val placeId: String

    data class StandardPlace(
        val name: String,
        override val placeId: String,
        val additionalText: String?,
        val showRouteButton: Boolean
    ) : MapPlaceState()

    data class LoadedExhibitor(
        override val placeId: String,
        val exhibitorDetails: c,
        val showRouteButton: Boolean

    ) : MapPlaceState()

    data class LoadedLocationWithExhibitors(
        override val placeId: String,
        val locationDetails: e,
        val showRouteButton: Boolean
    ) : MapPlaceState()

    data class ExhibitorLoading(override val placeId: String) : MapPlaceState()
    data class ExhibitorLoadingError(
        override val placeId: String,
        val type: d,
    ) : MapPlaceState()
}
