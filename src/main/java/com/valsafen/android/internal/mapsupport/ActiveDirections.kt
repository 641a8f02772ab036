package com.valsafen.android.internal.mapsupport

import com.quadarix.core.MPDirectionsRenderer
import com.quadarix.core.MPRoute

/** The route the map shows, with the renderer that shows it. */
data class ActiveDirections(val renderer: MPDirectionsRenderer, val route: MPRoute)
