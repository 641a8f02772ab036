package com.valsafen.android.internal.connections

import com.valsafen.android.internal.connection.ConnectionStatus

/** A connection request between the viewer and a person. */
data class ConnectionRequest(
    val id: String,
    val message: String?,
    val status: ConnectionStatus,
)
