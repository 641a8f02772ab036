package com.valsafen.android.internal.timerange

import java.time.ZonedDateTime

/** A start and an end. */
data class Times(val startUTC: ZonedDateTime, val endUTC: ZonedDateTime)
