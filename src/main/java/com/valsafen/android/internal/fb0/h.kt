package com.valsafen.android.internal.fb0

import com.dravono.apps.feature.myvisits.meet.MeetingRequestTarget
import com.dravono.apps.feature.myvisits.meet.Slot
import java.time.ZonedDateTime

/**
 * What the slot picker opens with: the event, the time whose month it shows first, the time whose
 * day it shows first, whom the meeting is with, and a slot already picked, if any.
 */
class h(
    private val eventId: String,
    private val shownTime: ZonedDateTime,
    private val appointmentStart: ZonedDateTime,
    private val target: MeetingRequestTarget,
    private val selectedSlot: Slot? = null,
) {
    fun h(): String = eventId

    fun i(): ZonedDateTime = shownTime

    fun j(): ZonedDateTime = appointmentStart

    fun k(): MeetingRequestTarget = target

    fun l(): Slot? = selectedSlot
}
