package com.valsafen.android.internal.position

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.quadarix.core.MPPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** One's own position on the venue map, known only with the location permission. */
class UserPositionRepository @Inject constructor(private val context: Context) {
    /** The last position a positioning provider reported; none runs without the positioning SDK. */
    var lastPoint: MPPoint? = null
        set(value) {
            field = value
            points.value = value
        }

    /** The last position, as it changes. */
    val points = MutableStateFlow<MPPoint?>(null)

    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun currentPoint(): MPPoint? = lastPoint
}
