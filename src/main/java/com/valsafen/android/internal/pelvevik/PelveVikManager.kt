package com.valsafen.android.internal.pelvevik

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.thread
import net.pelvevik.android.core.d

/**
 * Starts and stops the indoor-positioning SDK for an event: the SDK instance that the app
 * installed starts tracking (off the main thread, since it registers the device with its cloud)
 * and its foreground service. Without an installed instance, positioning does not start.
 */
@Singleton
class PelveVikManager @Inject constructor() {
    var config: PelveVikInitialConfig? = null
        private set

    /** False when no SDK instance is installed. */
    fun start(config: PelveVikInitialConfig): Boolean {
        val sdk = d.w() ?: return false
        this.config = config
        thread {
            sdk.u().N()
            sdk.u().K()
        }
        return true
    }

    fun stop() {
        if (config == null) return
        config = null
        d.w()?.u()?.O()
    }
}
