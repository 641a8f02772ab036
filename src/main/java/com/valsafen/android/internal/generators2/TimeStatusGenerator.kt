package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.meetingmodel.TimeStatus
import java.time.Duration
import java.time.ZonedDateTime
import javax.inject.Inject

/** Where a meeting stands in time now: to come (counted down in its last day), going on, or over. */
class TimeStatusGenerator @Inject constructor() {
    fun generate(start: ZonedDateTime, end: ZonedDateTime): TimeStatus {
        val now = ZonedDateTime.now(start.zone)
        return when {
            now.isBefore(start) -> {
                val left = Duration.between(now, start)
                TimeStatus.Upcoming(if (left < Duration.ofDays(1)) TimeStatus.Countdown(left) else null)
            }
            now.isBefore(end) -> TimeStatus.InProgress(start, end)
            else -> TimeStatus.Finished
        }
    }
}
