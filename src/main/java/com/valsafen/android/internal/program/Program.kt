package com.valsafen.android.internal.program

import java.time.Instant
import java.time.ZoneId

/** A session of an event's program, as the agenda and its conflict sheet show it, in [zone]. */
data class Program(
    val id: String,
    val eventId: String,
    val title: String,
    val startTime: Instant,
    val endTime: Instant,
    val isBookmarked: Boolean,
    val zone: ZoneId = ZoneId.systemDefault(),
)
