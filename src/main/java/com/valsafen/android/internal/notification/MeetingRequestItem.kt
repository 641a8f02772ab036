package com.valsafen.android.internal.notification

import com.valsafen.android.internal.meeting.MeetingType
import java.time.Instant
import java.time.ZonedDateTime

/** A received invitation to a meeting, as its row shows it. */
data class MeetingRequestItem(
    override val id: String,
    val eventId: String,
    val meetingId: String,
    val requester: Requester,
    val meeting: Meeting,
    val meetingType: MeetingType,
    val message: String?,
    val createdAt: Instant?,
    val readStatus: Boolean,
    val hasTimeConflict: Boolean,
    val invitationExpiration: String? = null,
    val state: RequestState = RequestState.IDLE,
) : NotificationItem() {
    /** When and where the meeting is, and who is in it. */
    data class Meeting(
        val date: Pair<ZonedDateTime, ZonedDateTime>,
        val location: String?,
        val participantsHeader: String,
    )
}
