package com.valsafen.android.internal.events

/** What the upcoming meetings screen's toolbar asks for; [info] names the person or exhibitor. */
sealed class UpcomingMeetingsActivityEvent {
    data class NavigateToPerson(val info: String) : UpcomingMeetingsActivityEvent()

    data class NavigateToExhibitor(val info: String) : UpcomingMeetingsActivityEvent()

    object Similar : UpcomingMeetingsActivityEvent()
}
