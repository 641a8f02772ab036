/*
 * Declares the navigation actions the schedule screen can ask for: opening meeting details,
 * opening session details, or showing a time-conflict sheet.
 */
package com.dravono.apps.feature.myvisits.schedule

import com.valsafen.android.internal.program.Session

sealed class MyScheduleEvents {
    data class OpenMeetingDetails(val meetingId: String, val eventId: String) : MyScheduleEvents()

    data class OpenSessionDetails(val program: Session) : MyScheduleEvents()

    data class OpenTimeConflictBottomSheet(val context: TimeConflict) : MyScheduleEvents()
}
