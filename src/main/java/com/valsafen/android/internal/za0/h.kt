package com.valsafen.android.internal.za0

import com.dravono.apps.feature.myvisits.meet.Slot
import com.valsafen.android.internal.e30.e

/** Turns a free slot of the API into the slot a meeting request is made for. */
class h {
    fun a(eventId: String, slot: e): Slot = Slot(eventId, slot.id, slot.startsAt, slot.endsAt, slot.places)
}
