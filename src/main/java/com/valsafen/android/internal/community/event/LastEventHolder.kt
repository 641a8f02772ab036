/*
 * Wraps one EventDetails and exposes its current address, its attendees and the details
 * themselves. getCurrentEvent throws IllegalArgumentException when the details have no current
 * address.
 */
package com.valsafen.android.internal.community.event

import com.valsafen.android.internal.attendees.Attendee
import com.valsafen.android.internal.eventdata.EventAddress
import com.valsafen.android.internal.eventdata.EventDetails

class LastEventHolder(private val lastEventData: EventDetails) {
    fun getCurrentEvent(): EventAddress = requireNotNull(lastEventData.currentAddress())
    fun getAttendees(): List<Attendee> = lastEventData.attendees()
    fun getLastEventData(): EventDetails = lastEventData
}
