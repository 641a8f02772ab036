package com.valsafen.android.internal.timeprogress

import java.time.ZonedDateTime

/** The time range a [TimeProgressBar] shows; both null when there is none. */
data class TimeProgressDate(val beginsAt: ZonedDateTime?, val endsAt: ZonedDateTime?)
