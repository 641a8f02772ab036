package com.valsafen.android.internal.mapcontrol

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quadarix.core.MapControl

/** Releases the map control with the screen. */
class MapControlLifecycleObserver(private val mapControl: MapControl) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) = mapControl.onDestroy()
}
