package com.valsafen.android.internal.exhibitors

/** An exhibitor a person belongs to, whether the viewer bookmarked it, and the event the person is seen in. */
data class ExhibitorSummary(
    val id: String,
    val name: String,
    val booth: String?,
    val isBookmarked: Boolean,
    val eventId: String? = null,
)
