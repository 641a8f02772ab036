package com.valsafen.android.internal.notification

import java.time.Instant

/** A received connection request of the event [eventId], as its row shows it. */
data class ConnectionRequestItem(
    override val id: String,
    val eventId: String,
    val requester: Requester,
    val message: String?,
    val createdAt: Instant?,
    val readStatus: Boolean,
    val state: RequestState = RequestState.IDLE,
) : NotificationItem()
