package com.valsafen.android.internal.mapcontrol

import com.quadarix.core.MPVenue
import com.quadarix.core.MapControl

/** Shows a newly entered venue at its default floor, until released. */
class VenueChangedListener(private var mapControl: MapControl?) : MapControl.OnCurrentVenueChangedListener {
    override fun onCurrentVenueChanged(venue: MPVenue?) {
        if (venue != null) mapControl?.selectFloor(venue.defaultFloor)
    }

    fun release() {
        mapControl = null
    }
}
