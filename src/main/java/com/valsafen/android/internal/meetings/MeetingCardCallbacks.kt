package com.valsafen.android.internal.meetings

/** What a meeting card reports to its screen; a screen overrides what it handles. */
interface MeetingCardCallbacks {
    /** The card was tapped, to open its meeting. */
    fun onMeetingClick(meetingId: String) {}
}
