/*
 * A bookable time slot list item whose timestamp is its start in the event's timezone.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.injection.Identifiable
import java.time.ZonedDateTime

data class MeetingSlot(
    override val id: String,
    val slotTime: String,
    val isAvailable: Boolean,
    val startDateTimeInEventTimezoneSetting: ZonedDateTime
) : DisplayItem(), Identifiable {
    override val timestamp: ZonedDateTime
        get() = startDateTimeInEventTimezoneSetting

    /**
     * Returns a new copy with the flag flipped and leaves the receiver unchanged.
     */
    fun toggleAvailability() = copy(isAvailable = isAvailable.not())
}
