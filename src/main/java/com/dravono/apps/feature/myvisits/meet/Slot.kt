package com.dravono.apps.feature.myvisits.meet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/** A free time slot of an event picked for a meeting request, with the places free to meet at then. */
@Parcelize
data class Slot(
    val eventId: String,
    val slotId: String,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val places: List<Place>,
) : Parcelable
