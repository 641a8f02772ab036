package com.valsafen.android.internal.fb0

import com.dravono.apps.feature.myvisits.meet.slotpicker.SlotElement
import com.valsafen.android.internal.e30.e
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Turns free slots into the rows of the slot picker, their times shown in [zone], by start. */
class m {
    fun a(items: List<e>, zone: ZoneId): List<SlotElement> {
        val time = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()).withZone(zone)
        return items.sortedBy { it.startsAt }.map { SlotElement(it.id, time.format(it.startsAt) + " - " + time.format(it.endsAt)) }
    }
}
