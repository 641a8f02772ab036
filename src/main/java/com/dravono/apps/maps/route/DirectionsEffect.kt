package com.dravono.apps.maps.route

import androidx.annotation.StringRes
import com.quadarix.core.MPRoute
import com.valsafen.android.internal.directions.RouteLocation

/**
 * One-shot outcomes of the directions picker, delivered through a single-event channel so they are
 * not replayed to a re-attached observer.
 */
internal sealed class DirectionsEffect {
    data class ShowSnackBar(@StringRes val messageRes: Int) : DirectionsEffect()

    data class ShowRoute(
        val fromLocation: RouteLocation,
        val toLocation: RouteLocation,
        val route: MPRoute,
    ) : DirectionsEffect()
}
