/*
 * Sets up Pendo and then starts watching for event and session changes. It skips both when the key
 * is blank.
 */
package com.valsafen.android.internal.pendo

import android.app.Application
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

internal class PendoInitializer @Inject constructor(
    private val pendoApiWrapper: PendoApiWrapper,
    private val eventContextObserverProvider: Provider<PendoEventContextObserver>
) {

    fun initialize(
        application: Application,
        pendoKey: String,
        debugMode: Boolean = false,
        applicationScope: CoroutineScope
    ) {
        // An empty or whitespace-only key leaves the SDK unconfigured and no observer started.
        if (pendoKey.isBlank()) {
            return
        }
        pendoApiWrapper.setup(application, pendoKey, debugMode)
        // The observer starts only after setup, so sessions are not requested before the SDK is
        // configured.
        eventContextObserverProvider.get().start(applicationScope)
    }
}
