package com.valsafen.android.internal.community.event

import com.valsafen.android.internal.j90.h

/** Builds the event home's list: the event's info, its shortcuts, then its sponsors. */
class y {
    /** The list's items, and the children of an end tab (none on this home). */
    fun b(data: com.valsafen.android.internal.x10.q): Pair<List<h>, List<h>?> {
        val event = data.b()
        val items = mutableListOf<h>(com.valsafen.android.internal.j90.b(event.info()))
        if (event.views.isNotEmpty()) items += com.valsafen.android.internal.j90.a(event.views)
        event.sponsorGroups.filter { it.sponsors.isNotEmpty() }.mapTo(items) { com.valsafen.android.internal.j90.k(it) }
        return items to null
    }

    /** [items] with the tweets added after the event's info. */
    fun a(items: List<h>, twitter: com.valsafen.android.internal.j90.q): List<h> {
        val infoIndex = items.indexOfFirst { it is com.valsafen.android.internal.j90.b }
        return items.toMutableList().apply { add(infoIndex + 1, twitter) }
    }
}
