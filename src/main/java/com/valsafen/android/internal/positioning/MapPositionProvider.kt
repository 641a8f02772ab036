package com.valsafen.android.internal.positioning

import com.quadarix.core.MPPoint
import com.quadarix.core.MPPositionProvider
import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig
import com.valsafen.android.internal.pelvevik.PelveVikManager
import com.valsafen.android.internal.position.PositionProvider
import com.valsafen.android.internal.position.UserPositionRepository
import com.valsafen.android.internal.te0.l

/** The venue map's source of the user's position: the indoor-positioning SDK, started for the event. */
class MapPositionProvider(
    private val config: l,
    private val pelveVikManager: PelveVikManager,
    private val userPositionRepository: UserPositionRepository,
) {
    val positionProvider = MPPositionProvider { userPositionRepository.currentPoint() }

    /**
     * Starts the SDK; without the location permission nothing starts. Each position it reports (x and
     * y the venue's longitude and latitude, the floor its index) is the user's point on the map.
     */
    fun start() {
        if (!userPositionRepository.hasLocationPermission()) return
        when (val provider = config.provider) {
            is PositionProvider.Provider ->
                pelveVikManager.start(PelveVikInitialConfig(provider.appKey, provider.baseUrl, provider.userId, config.eventId)) { x, y, floor ->
                    floor.toIntOrNull()?.let { userPositionRepository.lastPoint = MPPoint(y, x, it) }
                }
        }
    }

    fun stop() = pelveVikManager.stop()
}
