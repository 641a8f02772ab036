package com.valsafen.android.internal.bookedmeeting

import java.time.ZonedDateTime

/** A booked meeting as its card shows it: when, with whom, and the viewer's answer. */
data class ParticipantBookedMeeting(
    val id: String,
    val eventId: String,
    val title: String,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val participants: String,
    val status: StatusSection,
    val invitationId: String?,
)
