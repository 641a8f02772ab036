package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.feedback.Rating
import com.valsafen.android.internal.meetingdata.MeetingDetails
import javax.inject.Inject

/** The viewer's rating of a meeting, once given. */
class RatedMeetingItemGenerator @Inject constructor() {
    fun generate(meeting: MeetingDetails): Rating? = meeting.rating
}
