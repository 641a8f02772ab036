package com.valsafen.android.internal.mapsupport

import com.dravono.apps.maps.RouteStepState
import com.dravono.apps.maps.RouteTextConverter
import com.quadarix.core.MPRoute

/** A route shown on the map: its current step (from 1), the step controls and its texts. */
data class RouteController(
    val route: MPRoute,
    val currentStep: Int,
    val stepState: RouteStepState,
    val texts: RouteTextConverter.RouteTexts? = null,
)
