package com.valsafen.android.internal.meetingdata

import com.valsafen.android.internal.hostmeeting.HostMeetingData

/** One slot of the viewer's meetings list, and the meeting booked in it. */
data class HostMeetingItem(val data: HostMeetingData, val hostMeeting: HostMeeting?)
