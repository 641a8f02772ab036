package com.dravono.apps.feature.meetings.upcomingmeetings

import com.valsafen.android.internal.bookedmeeting.ParticipantBookedMeeting

/** What the upcoming meetings list shows; [Loading] stands until meetings could be fetched. */
sealed class UpcomingMeetingComponent {
    object Loading : UpcomingMeetingComponent()

    object Empty : UpcomingMeetingComponent()

    data class MeetingsList(val items: List<ParticipantBookedMeeting>) : UpcomingMeetingComponent()
}
