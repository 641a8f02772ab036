package com.dravono.apps.maps.route

import com.quadarix.core.MPRoute
import com.valsafen.android.internal.directions.RouteLocation

/** The directions picker's host: told of the route the user picked. */
interface OnRouteSelectedListener {
    fun onRouteSelected(fromLocation: RouteLocation, toLocation: RouteLocation, route: MPRoute)
}
