package com.dravono.apps.feature.myvisits.schedule

/** What the time-conflict sheet is opened for: a session or a meeting of the schedule. */
sealed class TimeConflict {
    data class Session(val eventId: String, val sessionId: String, val showActionButton: Boolean) : TimeConflict()

    data class Meeting(val eventId: String, val meetingId: String, val showActionButton: Boolean) : TimeConflict()
}
