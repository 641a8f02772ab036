package com.valsafen.android.internal.meetingstatus

import com.valsafen.android.internal.bookedmeeting.BookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.meetingdata.MeetingDetails
import javax.inject.Inject

/** A booked meeting with the viewer's answer: an open invitation still asks for one. */
class ScheduleBookedMeetingWithConflictsStatusCreator @Inject constructor() {
    @Suppress("UNUSED_PARAMETER")
    fun create(eventId: String, details: MeetingDetails, hasConflicts: Boolean): BookedMeeting =
        BookedMeeting(details, if (details.invitationId != null) StatusSection.ACTION_REQUIRED else StatusSection.ACCEPTED, hasConflicts)
}
