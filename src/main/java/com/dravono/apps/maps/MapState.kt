package com.dravono.apps.maps

import com.quadarix.core.models.MPLatLngBounds
import com.valsafen.android.internal.mapsupport.RouteController

/** What the indoor map screen shows: loading, a failure, or the loaded venue with what is on it. */
sealed class MapState {
    object Loading : MapState()

    object LoadFailed : MapState()

    /** The venue of the map is not in the loaded venue map. */
    object Error : MapState()

    data class Loaded(
        val title: String,
        val bounds: MPLatLngBounds,
        val searchEnabled: Boolean,
        val selectedFloorIndex: Int?,
        val route: RouteController?,
        val selectedPlace: MapPlaceState?,
        val searchResults: SearchState?,
        val locationStatus: MapLocationState,
        val showHint: Boolean,
    ) : MapState()
}
