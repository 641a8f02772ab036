package com.valsafen.android.internal.schedule

import java.time.ZonedDateTime

/** The times a session is held at, one of which the user picks. */
data class ScheduleSection(val slots: List<ZonedDateTime>)
