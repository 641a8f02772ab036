package com.valsafen.android.internal.meetings

import com.valsafen.android.internal.meeting.Meeting
import javax.inject.Inject

/** Gives the meeting as the meetings card of a profile shows it: without a blank title. */
class MeetingToPastMeetingConverter @Inject constructor() {
    suspend fun convert(meeting: Meeting): Meeting = meeting.copy(title = meeting.title?.takeIf { it.isNotBlank() })
}
