package com.valsafen.android.internal.meetingdata

/** A meeting booked in one of the viewer's slots, with the meeting it overlaps, if any. */
data class HostMeeting(val meeting: Info, val hasConflict: Boolean) {
    data class Info(val id: String, val conflictingMeetingId: String?, val icsFile: IcsFile?)

    data class IcsFile(val url: String)
}
