package com.valsafen.android.internal.meetingitem

import com.valsafen.android.internal.meetingdata.MeetingDetails

/** A meeting still to come; [isActionRequired] while the viewer has not answered its invitation. */
data class UpcomingMeeting(val details: MeetingDetails, val isActionRequired: Boolean)
