package com.valsafen.android.internal.meetings

import com.valsafen.android.internal.meeting.Meeting
import javax.inject.Inject

/** Gives a meeting as the past meetings card of a profile shows it: with no conflict left to warn of. */
class MeetingToPastMeetingConverter @Inject constructor() {
    suspend fun convert(meeting: Meeting): Meeting = meeting.copy(hasConflicts = false)
}
