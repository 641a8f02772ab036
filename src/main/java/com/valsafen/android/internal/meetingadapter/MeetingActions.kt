package com.valsafen.android.internal.meetingadapter

/** The buttons the meeting's head row shows; a missing one is hidden. */
data class MeetingActions(val primary: MeetingAction.Primary?, val secondary: MeetingAction.Secondary?)
