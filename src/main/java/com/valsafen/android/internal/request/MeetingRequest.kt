package com.valsafen.android.internal.request

import java.time.Instant

/** Someone invites the user to the meeting [meetingId]. */
data class MeetingRequest(
    override val id: String,
    override val requesterName: String,
    override val message: String?,
    override val createdAt: Instant,
    override val isSeen: Boolean,
    val meetingId: String,
) : Request()
