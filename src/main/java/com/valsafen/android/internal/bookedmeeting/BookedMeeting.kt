package com.valsafen.android.internal.bookedmeeting

import com.valsafen.android.internal.meetingdata.MeetingDetails

/** A meeting booked in one of the viewer's slots: its details, the viewer's answer and whether it overlaps something else. */
data class BookedMeeting(val details: MeetingDetails, val status: StatusSection, val hasConflicts: Boolean) {
    val info: Info get() = Info(details.meetingId)

    data class Info(val id: String)
}
