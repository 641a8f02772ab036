package com.valsafen.android.internal.filter

import java.time.ZonedDateTime

/** A span of time a program list is narrowed to. */
sealed class DateInterval {
    data class Day(val day: ZonedDateTime) : DateInterval()
}
