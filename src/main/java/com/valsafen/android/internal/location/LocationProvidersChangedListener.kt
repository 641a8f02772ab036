package com.valsafen.android.internal.location

/** Told when the device's location providers are switched on or off. */
fun interface LocationProvidersChangedListener {
    fun onLocationProvidersChanged()
}
