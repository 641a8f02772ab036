package com.valsafen.android.internal.schedule

import com.valsafen.android.internal.program.SessionWithConflictStatus

/** A row of the viewer's schedule: a day, a session or a meeting, or the switch that shows past rows. */
sealed class ScheduleListItem {
    data class Day(val text: String) : ScheduleListItem()

    data class SessionRow(val session: SessionWithConflictStatus) : ScheduleListItem()

    data class MeetingRow(val meeting: ScheduleBookedMeeting, val eventId: String, val hasConflict: Boolean) : ScheduleListItem()

    data class PastItems(val shown: Boolean) : ScheduleListItem()
}
