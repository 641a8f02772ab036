package com.valsafen.android.internal.maps

import com.dravono.apps.maps.MapViewModel

/** Builds the indoor map's view model for its start data (the activity component is one). */
interface x {
    fun b(activityScope: w): MapViewModel
}
