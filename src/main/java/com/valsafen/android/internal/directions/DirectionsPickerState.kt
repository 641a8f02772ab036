package com.valsafen.android.internal.directions

import com.dravono.apps.maps.route.RouteState

/** The directions picker's fields, the avoid-stairs box and the list under the focused field. */
data class DirectionsPickerState(
    val fromText: String,
    val toText: String,
    val checked: Boolean,
    val results: RouteState,
)
