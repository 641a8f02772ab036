package com.valsafen.android.internal.mapcontrol

import com.quadarix.core.MPBuilding
import com.quadarix.core.MapControl

/** The map control's floor updates as a function call. */
class FloorUpdateListenerAdapter(private val onFloorUpdate: (MPBuilding?, Int) -> Unit) : MapControl.OnFloorUpdateListener {
    override fun onFloorUpdate(building: MPBuilding?, floorIndex: Int) = onFloorUpdate.invoke(building, floorIndex)
}
