package com.valsafen.android.internal.exhibitors

/** An exhibitor of an event: its booth, what it presents and how to reach it. */
data class Exhibitor(
    val id: String,
    val name: String,
    val booth: String? = null,
    val description: String? = null,
    val website: String? = null,
    val email: String? = null,
    val isBookmarked: Boolean = false,
)
