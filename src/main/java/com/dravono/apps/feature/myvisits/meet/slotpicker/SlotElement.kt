package com.dravono.apps.feature.myvisits.meet.slotpicker

/** One free slot of the day shown: its id and its times as text. */
data class SlotElement(val id: String, val time: String)
