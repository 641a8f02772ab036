package com.valsafen.android.internal.models

/** Asks the viewer to rate a meeting that is over. */
data class NotRatedMeetingItem(val meetingId: String) : MeetingItem
