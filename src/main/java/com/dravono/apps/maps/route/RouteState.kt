/*
 * Models the route results panel as nothing yet, loading, or a list of route items.
 */
package com.dravono.apps.maps.route

sealed class RouteState {
    object Idle : RouteState()

    object Loading : RouteState()

    data class Results(val results: List<RouteItem>) : RouteState()
}
