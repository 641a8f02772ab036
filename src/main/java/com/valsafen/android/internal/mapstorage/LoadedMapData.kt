package com.valsafen.android.internal.mapstorage

import com.valsafen.android.internal.kj.e
import com.valsafen.android.internal.kj.f

/** The exhibitors and floors of the floor plan as it last loaded them. */
class LoadedMapData {
    var exhibitors: List<e> = emptyList()
        private set
    var floors: List<f> = emptyList()
        private set

    fun update(exhibitors: Array<e>, floors: Array<f>) {
        this.exhibitors = exhibitors.toList()
        this.floors = floors.toList()
    }
}
