package com.dravono.apps.maps.route

import com.valsafen.android.internal.mapsearch.LocationSearchResult

/** A row of the directions picker's list: a found location, or one's own position. */
sealed class LocationItem {
    data class SearchResult(val result: LocationSearchResult) : LocationItem()

    object CurrentLocation : LocationItem()
}

/** The route state's name for the picker's rows. */
typealias RouteItem = LocationItem
