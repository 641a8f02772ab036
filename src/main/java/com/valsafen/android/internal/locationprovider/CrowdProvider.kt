package com.valsafen.android.internal.locationprovider

import com.valsafen.android.internal.ej.e
import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig
import com.valsafen.android.internal.pelvevik.PelveVikManager

/**
 * The floor plan's location provider over the indoor-positioning SDK: starting it starts the SDK
 * for the event, and [listener] hears that it started or stopped, and each
 * position the SDK reports, as a floor-plan location.
 */
class CrowdProvider(
    private val config: PelveVikInitialConfig,
    private val pelveVikManager: PelveVikManager,
    private val locationConverter: LocationConverter,
    private val listener: e,
) {
    fun start() {
        pelveVikManager.start(config, ::onPosition)
        listener.a()
    }

    fun stop() {
        pelveVikManager.stop()
        listener.b()
    }

    fun onPosition(x: Double, y: Double, floor: String) {
        listener.e(locationConverter.convert(x, y, floor))
    }
}
