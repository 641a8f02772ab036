/*
 * Reports where the user's position stands as one i value, checking permission, then the location
 * switch, then the last point.
 */
package com.valsafen.android.internal.we0

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.valsafen.android.internal.position.UserPositionRepository
import javax.inject.Inject

/** The state of the user's position: permission, the device's location switch, the last position. */
class g @Inject constructor(
    private val context: Context,
    private val userPositionRepository: UserPositionRepository,
) {
    /**
     * Order matters: with permission but the switch off, i.d is returned even when a point is
     * known; a null point gives i.b.
     */
    fun a(): i {
        if (!userPositionRepository.hasLocationPermission()) return i.a
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) return i.d
        return userPositionRepository.currentPoint()?.let { i.c(it) } ?: i.b
    }
}
