/*
 * Two kinds of route list row: a wrapped search location, or a single my-location entry.
 */
package com.dravono.apps.maps.route

import com.valsafen.android.internal.maps.h0

sealed class RouteListItem {
    data class SearchLocationWrapper(val searchLocation: h0) : RouteListItem()
    object MyLocationItem : RouteListItem()
}
