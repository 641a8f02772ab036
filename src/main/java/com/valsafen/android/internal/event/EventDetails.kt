package com.valsafen.android.internal.event

import java.time.ZonedDateTime

/** One event's identity and dates, with the signed-in user's person in it when there is one. */
data class EventDetails(
    val eventId: String,
    val eventSlug: String?,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val communityId: String?,
    val eventPersonDetails: EventPersonDetails?,
)
