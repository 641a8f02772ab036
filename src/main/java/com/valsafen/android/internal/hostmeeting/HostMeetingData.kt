package com.valsafen.android.internal.hostmeeting

import com.valsafen.android.internal.meetingdata.MeetingDetails
import java.time.ZonedDateTime

/** One of the viewer's meeting slots: its times, whether others may book it, and the meeting booked in it. */
data class HostMeetingData(
    val id: String,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val isAvailable: Boolean,
    val bookedMeeting: Booked?,
) {
    data class Booked(val details: MeetingDetails, val hasConflicts: Boolean)
}
