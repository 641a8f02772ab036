package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.models.NotRatedMeetingItem
import java.time.ZonedDateTime
import javax.inject.Inject

/** A meeting that took place and is over asks the viewer for a rating until it has one. */
class NotRatedMeetingItemGenerator @Inject constructor() {
    fun generate(meeting: MeetingDetails): NotRatedMeetingItem? =
        if (meeting.rating == null && meeting.status() != MeetingStatus.CANCELED &&
            !ZonedDateTime.now(meeting.timeZone()).isBefore(meeting.endDateTime())
        ) {
            NotRatedMeetingItem(meeting.meetingId)
        } else {
            null
        }
}
