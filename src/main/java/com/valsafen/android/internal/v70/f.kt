package com.valsafen.android.internal.v70

import java.time.ZonedDateTime

/** A span of time from [start] up to [end]. */
data class f(val start: ZonedDateTime, val end: ZonedDateTime)
