/*
 * One-shot events the directions picker emits: a snackbar message given as a string resource, or a
 * computed route with both endpoints.
 */
package com.dravono.apps.maps.route

import androidx.annotation.StringRes
import com.quadarix.core.MPRoute
import com.valsafen.android.internal.directions.RouteLocation

sealed class DirectionsPickerEvent {
    data class ShowSnackBar(@StringRes val messageRes: Int) : DirectionsPickerEvent()

    data class ShowRoute(
        val fromLocation: RouteLocation,
        val toLocation: RouteLocation,
        val route: MPRoute,
    ) : DirectionsPickerEvent()
}
