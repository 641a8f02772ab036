package com.valsafen.android.internal.pelvevik

import android.content.Context
import com.dravono.apps.android.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.thread
import net.pelvevik.android.core.DeviceIdentity
import net.pelvevik.android.core.d

/**
 * Starts and stops the indoor-positioning SDK for an event: the SDK instance that the app
 * installed, or one set up for the app when none is, starts tracking (off the main thread, since
 * it registers the device with its cloud) and its foreground service.
 */
@Singleton
class PelveVikManager @Inject constructor(private val context: Context) {
    var config: PelveVikInitialConfig? = null
        private set

    /** [onPosition] hears each position the SDK reports: x and y on the plan, and the floor. */
    fun start(config: PelveVikInitialConfig, onPosition: (Double, Double, String) -> Unit = { _, _, _ -> }) {
        val sdk = d.w() ?: d.setUp(
            context, DeviceIdentity { this.config?.userId }, context.getString(R.string.app_name),
            android.R.drawable.stat_sys_data_bluetooth,
        )
        this.config = config
        sdk.u().setPositionListener { x, y, floor -> onPosition(x, y, floor) }
        thread {
            sdk.u().N()
            sdk.u().K()
        }
    }

    fun stop() {
        if (config == null) return
        config = null
        d.w()?.u()?.setPositionListener(null)
        d.w()?.u()?.O()
    }
}
