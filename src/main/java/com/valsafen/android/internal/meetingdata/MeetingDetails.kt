package com.valsafen.android.internal.meetingdata

import java.time.ZonedDateTime

/**
 * A booked meeting of an event as the signed-in user sees it: its times in the event's time zone,
 * the other participants' names, the viewer's event person and, while the viewer has not answered,
 * the invitation to accept or decline.
 */
data class MeetingDetails(
    val meetingId: String,
    val eventId: String,
    val title: String,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val participants: List<String>,
    val eventPerson: EventPerson?,
    val invitationId: String?,
) {
    data class EventPerson(val id: String)
}
