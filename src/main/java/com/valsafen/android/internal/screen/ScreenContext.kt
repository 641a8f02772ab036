package com.valsafen.android.internal.screen

/** The screen that a message is meant for. */
sealed class ScreenContext {
    data class UpcomingMeetings(val eventId: String) : ScreenContext()
}
