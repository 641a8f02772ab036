package com.valsafen.android.internal.schedule

import java.time.Instant

/**
 * A meeting as the schedule shows it, its times in [timeZone] (the one shown for its event). [invitationPending]
 * is true until the user accepts or declines it; [declined] once declined.
 */
data class ScheduleBookedMeeting(
    val id: String,
    val timeZone: String,
    val title: String,
    val startTime: Instant,
    val endTime: Instant,
    val invitationPending: Boolean,
    val declined: Boolean = false,
)
