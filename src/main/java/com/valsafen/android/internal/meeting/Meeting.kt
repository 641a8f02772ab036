package com.valsafen.android.internal.meeting

import java.time.ZonedDateTime

/** A meeting with a person. */
data class Meeting(
    val id: String,
    val title: String?,
    val startsAt: ZonedDateTime?,
    val endsAt: ZonedDateTime?,
    val status: String?,
)
