/*
 * Builds CrowdProvider instances from a per-call config and event listener, plus a PelveVikManager
 * and LocationConverter injected into the factory once. Every provider made by one factory shares
 * those two objects.
 */
package com.valsafen.android.internal.expofp

import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig
import com.valsafen.android.internal.pelvevik.PelveVikManager
import com.valsafen.android.internal.locationprovider.CrowdProvider
import com.valsafen.android.internal.locationprovider.LocationConverter
import com.valsafen.android.internal.s4.m1

@m1
class PelveVikProviderFactory @com.valsafen.android.internal.tr0.a constructor(
    private val pelveVikManager: PelveVikManager,
    private val locationConverter: LocationConverter

) {
    fun createCrowdProvider(
        pelveVikInitialConfig: PelveVikInitialConfig,
        locationProviderEventsListener: com.valsafen.android.internal.ej.e
    ): CrowdProvider {
        // Passes the arguments by position in this order: config, manager, converter, listener.
        return CrowdProvider(
            pelveVikInitialConfig,
            pelveVikManager,
            locationConverter,
            locationProviderEventsListener,
        )
    }
}
