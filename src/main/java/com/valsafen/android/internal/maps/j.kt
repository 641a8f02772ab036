package com.valsafen.android.internal.maps

/** The map view model's request to close the screen. */
sealed class j {
    object a : j()
}
