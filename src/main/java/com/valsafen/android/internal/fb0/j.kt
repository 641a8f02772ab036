package com.valsafen.android.internal.fb0

import com.dravono.apps.feature.myvisits.meet.slotpicker.SlotElement

/** The slot picker's state: its calendar and the free slots of the day picked. */
data class j(val calendar: b, val slots: List<SlotElement> = emptyList())
