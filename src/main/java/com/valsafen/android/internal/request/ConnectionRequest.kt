package com.valsafen.android.internal.request

import java.time.Instant

/** Someone asks to connect with the user. */
data class ConnectionRequest(
    override val id: String,
    override val requesterName: String,
    override val message: String?,
    override val createdAt: Instant,
    override val isSeen: Boolean,
) : Request()
