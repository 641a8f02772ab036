package com.valsafen.android.internal.meetingstatus

import com.valsafen.android.internal.bookedmeeting.BookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import javax.inject.Inject

/** A booked meeting with the viewer's answer (an open invitation still asks for one), its times in the zone shown for the event. */
class ScheduleBookedMeetingWithConflictsStatusCreator @Inject constructor(private val timezone: GetCurrentTimezoneSettingUseCase) {
    fun create(eventId: String, details: MeetingDetails, hasConflicts: Boolean): BookedMeeting {
        val zone = timezone(eventId).zoneId
        val shown = details.copy(startsAt = details.startsAt.withZoneSameInstant(zone), endsAt = details.endsAt.withZoneSameInstant(zone))
        return BookedMeeting(shown, if (details.invitationId != null) StatusSection.ACTION_REQUIRED else StatusSection.ACCEPTED, hasConflicts)
    }
}
