package com.valsafen.android.internal.exhibitors

import com.dravono.apps.feature.myvisits.meet.Place

/** An exhibitor of an event: its booth and places, what it presents and how to reach it. */
data class Exhibitor(
    val id: String,
    val name: String,
    val booth: String? = null,
    val description: String? = null,
    val website: String? = null,
    val email: String? = null,
    val isBookmarked: Boolean = false,
    val places: List<Place> = emptyList(),
    /** The event whose exhibitor it is, where the list it was shown in knows it. */
    val eventId: String? = null,
)
