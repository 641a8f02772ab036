package com.valsafen.android.internal.directions

import com.quadarix.core.MPPoint

/** One end of a route: its point on the venue map and the name shown for it. */
data class RouteLocation(val point: MPPoint, val name: String)
