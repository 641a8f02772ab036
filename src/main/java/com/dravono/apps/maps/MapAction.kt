package com.dravono.apps.maps

import androidx.annotation.StringRes
import com.quadarix.core.MPLocation
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds

/** One-off things the map view model asks the screen to do on the map. */
sealed class MapAction {
    data class FitBounds(val bounds: MPLatLngBounds) : MapAction()

    /** Highlights [location]; [userSelected] when the user picked it from the search results. */
    data class SelectLocation(val userSelected: Boolean, val location: MPLocation) : MapAction()

    object ResetSearch : MapAction()

    data class OpenExhibitor(val exhibitorId: String, val eventId: String) : MapAction()

    data class ShowDirectionsPicker(val placeId: String, val venueId: String) : MapAction()

    object NextLeg : MapAction()

    object PreviousLeg : MapAction()

    data class ZoomToPosition(val position: MPLatLng, val floorIndex: Int) : MapAction()

    data class ShowMessage(@StringRes val message: Int) : MapAction()
}
