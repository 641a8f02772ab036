package com.valsafen.android.internal.event

/** A group of the event that the user's event person belongs to. */
data class Group(
    val id: String,
    val name: String,
)
