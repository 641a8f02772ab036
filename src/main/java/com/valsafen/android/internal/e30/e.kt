package com.valsafen.android.internal.e30

import com.dravono.apps.feature.myvisits.meet.Place
import java.time.LocalDate
import java.time.ZonedDateTime

/** A free meeting slot of an event, with the places free to meet at then. */
data class e(val id: String, val startsAt: ZonedDateTime, val endsAt: ZonedDateTime, val places: List<Place>) {
    /** The day the slot starts on, in the zone it was read in. */
    fun f(): LocalDate = startsAt.toLocalDate()
}
