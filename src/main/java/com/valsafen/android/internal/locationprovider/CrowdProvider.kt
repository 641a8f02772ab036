package com.valsafen.android.internal.locationprovider

import com.valsafen.android.internal.ej.e
import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig
import com.valsafen.android.internal.pelvevik.PelveVikManager

/**
 * The floor plan's location provider over the indoor-positioning SDK: starting it starts the SDK
 * for the event, and [listener] hears that it started, stopped or could not start, and each
 * position the SDK reports, as a floor-plan location.
 */
class CrowdProvider(
    private val config: PelveVikInitialConfig,
    private val pelveVikManager: PelveVikManager,
    private val locationConverter: LocationConverter,
    private val listener: e,
) {
    fun start() {
        if (pelveVikManager.start(config)) listener.a() else listener.c(NOT_AVAILABLE)
    }

    fun stop() {
        pelveVikManager.stop()
        listener.b()
    }

    fun onPosition(x: Double, y: Double, floor: String) {
        listener.e(locationConverter.convert(x, y, floor))
    }

    private companion object {
        const val NOT_AVAILABLE = "Indoor positioning is not available"
    }
}
