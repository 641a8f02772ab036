package com.valsafen.android.internal.y40

import com.valsafen.android.internal.agenda.AgendaMeeting
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import javax.inject.Inject

/** Makes the schedule's meeting of an agenda meeting of [eventId], shown in the time zone shown for the event. */
class ScheduleMeetingCreator @Inject constructor(private val timezone: GetCurrentTimezoneSettingUseCase) {
    fun create(eventId: String, meeting: AgendaMeeting) = ScheduleBookedMeeting(
        id = meeting.id,
        timeZone = timezone(eventId).zoneId.id,
        title = meeting.title,
        startTime = meeting.startTime,
        endTime = meeting.endTime,
        invitationPending = meeting.invitation != null,
    )
}
