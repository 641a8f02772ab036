package com.valsafen.android.internal.eventdata

import com.valsafen.android.internal.attendees.Attendee

/** The details of the last event shown: where it takes place now, and who attends it. */
data class EventDetails(private val currentAddress: EventAddress?, private val attendees: List<Attendee>) {
    fun currentAddress(): EventAddress? = currentAddress

    fun attendees(): List<Attendee> = attendees
}
