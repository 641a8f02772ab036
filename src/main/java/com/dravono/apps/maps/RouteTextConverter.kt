package com.dravono.apps.maps

import com.quadarix.core.MPRoute
import com.valsafen.android.internal.directions.RouteLocation
import com.valsafen.android.internal.maplogic.LevelTextCreator
import com.valsafen.android.internal.u00.w
import javax.inject.Inject

/** The texts of a shown route: where it goes, and one line a step (its floor and where it ends). */
class RouteTextConverter @Inject constructor(
    private val stringResourceProvider: w,
    private val levelTextCreator: LevelTextCreator,
) {
    data class RouteTexts(val title: String, val steps: List<String>)

    fun convert(fromLocation: RouteLocation, toLocation: RouteLocation, route: MPRoute): RouteTexts {
        val legs = route.legs
        val steps = legs.mapIndexed { index, leg ->
            val target = if (index == legs.lastIndex) toLocation.name else stringResourceProvider.c(R.string.route_change_floor)
            "${levelTextCreator.formatFloorLabel(null, leg.floorIndex)}: $target"
        }
        return RouteTexts("${fromLocation.name} → ${toLocation.name}", steps)
    }
}
