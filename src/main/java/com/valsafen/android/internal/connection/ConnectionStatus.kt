package com.valsafen.android.internal.connection

/** Whether a user is online, and the state of a connection request. */
enum class ConnectionStatus {
    ONLINE,
    OFFLINE,
    PENDING,
    CONFIRMED,
}
