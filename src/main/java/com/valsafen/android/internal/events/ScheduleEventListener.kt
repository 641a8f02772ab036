package com.valsafen.android.internal.events

/** Takes the [ScheduleEvent]s meant for a schedule. */
interface ScheduleEventListener {
    fun onScheduleEvent(event: ScheduleEvent)
}
