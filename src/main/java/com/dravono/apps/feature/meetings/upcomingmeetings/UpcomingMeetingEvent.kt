package com.dravono.apps.feature.meetings.upcomingmeetings

/** One-off requests of the upcoming meetings view model to its screen. */
sealed class UpcomingMeetingEvent {
    data class OpenMeeting(val meetingId: String, val eventId: String) : UpcomingMeetingEvent()

    /** The meeting's time conflicts, with the accept and decline buttons when [showActionButton]. */
    data class ActionButton(val showActionButton: Boolean, val meetingId: String, val eventId: String) : UpcomingMeetingEvent()

    data class ShowError(val message: String) : UpcomingMeetingEvent()

    data class NavigateToPerson(val eventId: String, val personId: String) : UpcomingMeetingEvent()

    data class NavigateToExhibitor(val eventId: String, val exhibitorId: String) : UpcomingMeetingEvent()
}
