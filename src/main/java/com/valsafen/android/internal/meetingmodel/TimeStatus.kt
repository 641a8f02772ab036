package com.valsafen.android.internal.meetingmodel

import java.time.Duration
import java.time.ZonedDateTime

/** A meeting to come (with a countdown in its last day), going on, or over. */
sealed class TimeStatus {
    data class Upcoming(val countdown: Countdown?) : TimeStatus()
    data class InProgress(val beginsAt: ZonedDateTime, val endsAt: ZonedDateTime) : TimeStatus()
    object Finished : TimeStatus()

    data class Countdown(val remainingTime: Duration)
}
