package com.valsafen.android.internal.events

/** Receives what is chosen in a screen's toolbar. */
interface ToolbarListener {
    fun onEventTriggered(event: UpcomingMeetingsActivityEvent)
}
