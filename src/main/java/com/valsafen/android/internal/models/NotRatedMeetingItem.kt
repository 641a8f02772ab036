package com.valsafen.android.internal.models

/** Asks the viewer to rate a meeting that is over; the meeting screen shows it as its rating row. */
data class NotRatedMeetingItem(val meetingId: String) : MeetingItem, com.valsafen.android.internal.meetingmodel.MeetingListItem
