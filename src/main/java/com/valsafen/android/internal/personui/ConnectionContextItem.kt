package com.valsafen.android.internal.personui

/** The connection context as the contact info card shows it. */
sealed class ConnectionContextItem {
    data class Accepted(val acceptDateTimestamp: Long, val interactionData: String?) : ConnectionContextItem()

    data class Scanned(val scanDateTimestamp: Long, val interactionData: String?) : ConnectionContextItem()
}
