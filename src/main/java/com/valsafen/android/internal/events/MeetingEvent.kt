package com.valsafen.android.internal.events

/** A meeting of the schedule is to be removed from it. */
data class MeetingEvent(val meetingId: String) : ScheduleEvent
