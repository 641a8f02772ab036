package com.valsafen.android.internal.we0

import com.quadarix.core.MPPoint

/** Where the user's position stands. */
sealed class i {
    /** The location permission is missing. */
    object a : i()

    /** Positioning runs but has no position yet. */
    object b : i()

    /** The user's position. */
    data class c(val point: MPPoint) : i() {
        fun d(): MPPoint = point
    }

    /** The device's location is off. */
    object d : i()
}
