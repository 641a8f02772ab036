package com.valsafen.android.internal.upcoming

import com.valsafen.android.internal.meetingitem.UpcomingMeeting

/** The upcoming meetings of one person or of one exhibitor at an event, by start. */
sealed class UpcomingMeetings {
    data class User(val eventId: String, val eventPersonId: String, val items: List<UpcomingMeeting>) : UpcomingMeetings()

    data class Exhibitor(val eventId: String, val exhibitorId: String, val items: List<UpcomingMeeting>) : UpcomingMeetings()
}
