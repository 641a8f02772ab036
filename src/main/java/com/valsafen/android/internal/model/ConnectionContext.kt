package com.valsafen.android.internal.model

/** How the viewer and a person became connected: a request accepted, or a badge scanned. */
sealed class ConnectionContext {
    abstract val interactionData: String?

    data class Accepted(val acceptDateTimestamp: Long, override val interactionData: String?) : ConnectionContext()

    data class Scanned(val scanDateTimestamp: Long, override val interactionData: String?) : ConnectionContext()
}
