package com.valsafen.android.internal.model

import com.valsafen.android.internal.connections.ConnectionRequest
import com.valsafen.android.internal.people.UserDetails
import java.time.ZonedDateTime

/**
 * What ties the viewer to a person: how they connected, the viewer's notes, the contact card link,
 * the person's event details and the pending connection requests.
 */
data class ConnectionInfo(
    val connectionContext: ConnectionContext?,
    val noteTakenTimestamp: ZonedDateTime?,
    val notes: String?,
    val vCardUrl: String,
    val userStatus: UserDetails?,
    val connectionRequests: List<ConnectionRequest>?,
)
