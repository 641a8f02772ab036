package com.dravono.apps.feature.myvisits.meet.meeting

import com.valsafen.android.internal.dayheader.MeetingWrapper
import com.valsafen.android.internal.meetingdata.HostMeeting

/** A booked meeting of the list together with its slot's meeting. */
internal data class MeetingEntry(val hostMeeting: HostMeeting, val item: MeetingWrapper)
