package com.valsafen.android.internal.location

/** Where a details screen says its item is: nowhere, one place, or several. */
sealed class LocationsState {
    object Hidden : LocationsState()

    /** One place called [name]; [canSeeOnMap] when the map can show it. */
    data class Single(val name: String, private val onMap: Boolean) : LocationsState() {
        fun canSeeOnMap(): Boolean = onMap
    }

    data class Multiple(val count: Int) : LocationsState()
}
