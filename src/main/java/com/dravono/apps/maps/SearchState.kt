package com.dravono.apps.maps

import com.valsafen.android.internal.mapsearch.LocationSearchResult

/** The map's location search: nothing asked, nothing found, or the locations found. */
sealed class SearchState {
    object Idle : SearchState()

    object Empty : SearchState()

    data class Results(val items: List<LocationSearchResult>) : SearchState()
}
