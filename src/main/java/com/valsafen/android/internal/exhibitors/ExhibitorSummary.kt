package com.valsafen.android.internal.exhibitors

/** An exhibitor a person belongs to, and whether the viewer bookmarked it. */
data class ExhibitorSummary(
    val id: String,
    val name: String,
    val booth: String?,
    val isBookmarked: Boolean,
)
