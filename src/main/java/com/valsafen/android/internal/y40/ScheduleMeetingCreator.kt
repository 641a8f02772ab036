package com.valsafen.android.internal.y40

import com.valsafen.android.internal.agenda.AgendaMeeting
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting
import javax.inject.Inject

/** Makes the schedule's meeting of an agenda meeting, shown in the event's [timeZone]. */
class ScheduleMeetingCreator @Inject constructor() {
    fun create(timeZone: String, meeting: AgendaMeeting) = ScheduleBookedMeeting(
        id = meeting.id,
        timeZone = timeZone,
        title = meeting.title,
        startTime = meeting.startTime,
        endTime = meeting.endTime,
        invitationPending = meeting.invitation != null,
    )
}
