/*
 * List item wrapping a booked meeting with its start time in the event's timezone. Its id is
 * copied from the meeting's info when the item is created.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.injection.Identifiable
import com.valsafen.android.internal.meeting.Meeting
import java.time.ZonedDateTime

data class MeetingWrapper(
    val meeting: Meeting,
    val startDateTimeInEventTimezoneSetting: ZonedDateTime
) : DisplayItem(), Identifiable {
    override val id: String = meeting.info.id
    override val timestamp: ZonedDateTime
        get() = startDateTimeInEventTimezoneSetting

    fun s(): Meeting = meeting
}
