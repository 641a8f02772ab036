package com.valsafen.android.internal.le0

import com.valsafen.android.internal.locationprovider.CrowdProvider

/**
 * The location provider the floor plan starts before the positioning config is known: a provider
 * given later through [a] starts at once if the map has started this one; a replaced one stops.
 */
class g {
    private var provider: CrowdProvider? = null
    private var started = false

    fun a(provider: CrowdProvider?) {
        if (started) this.provider?.stop()
        this.provider = provider
        if (started) provider?.start()
    }

    fun b() {
        started = true
        provider?.start()
    }

    fun c() {
        if (started) provider?.stop()
        started = false
    }
}
