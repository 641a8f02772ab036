package com.valsafen.android.internal.events

import com.valsafen.android.internal.program.Session

/** A session of the schedule is to be removed from it. */
data class SessionEvent(val session: Session) : ScheduleEvent
