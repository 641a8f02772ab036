package com.valsafen.android.internal.meetingdata

/** A meeting as loaded for its screen, and whether it overlaps something else in the user's agenda. */
class MeetingFetchedData(private val meeting: MeetingDetails, private val hasUserAgendaConflict: Boolean) {
    fun meeting(): MeetingDetails = meeting
    fun hasUserAgendaConflict(): Boolean = hasUserAgendaConflict
}
