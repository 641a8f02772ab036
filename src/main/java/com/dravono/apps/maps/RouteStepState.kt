package com.dravono.apps.maps

/** The step controls of a shown route. */
sealed class RouteStepState {
    object None : RouteStepState()

    data class Steps(val count: Int, val hasNext: Boolean, val hasPrevious: Boolean) : RouteStepState()
}
