package com.valsafen.android.internal.time

import java.time.ZonedDateTime

/** A span of time from [start] to [end]. */
data class DateRange(val start: ZonedDateTime, val end: ZonedDateTime)
