package com.valsafen.android.internal.meetingrequest

/** Receives what the user does on the meeting requests list. */
interface MeetingRequestsListener {
    fun handleEvent(event: MeetingRequestEvent)
}
