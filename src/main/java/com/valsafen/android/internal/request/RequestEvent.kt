package com.valsafen.android.internal.request

/** One-shot events of a requests screen. */
sealed class RequestEvent {
    /**
     * The requested meeting overlaps the user's agenda: [requestedSlot] names the meeting, and
     * [conflicts] tells whether the conflicts come with the request's actions.
     */
    data class TimeConflict(val requestedSlot: Slot, val conflicts: Boolean, val requestId: String) : RequestEvent()

    /** A meeting of an event. */
    data class Slot(val eventId: String, val meetingId: String)
}
