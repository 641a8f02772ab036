package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.e30.e as FreeSlot

/** The person's free meeting slots at the event, the first alone until [showAll]; a tapped one is the slot of a meeting request. */
data class SlotsSection(val slots: List<FreeSlot>, val showAll: Boolean = false) : PersonSection() {
    override val sectionType: Int = 2
}
