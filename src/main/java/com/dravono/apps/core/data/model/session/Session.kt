package com.dravono.apps.core.data.model.session

import java.time.ZonedDateTime

/** A session of an event's program as the API has it. */
data class Session(
    val id: String,
    val eventId: String,
    val title: String,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val isBookmarked: Boolean,
    val track: String? = null,
    val place: String? = null,
)
