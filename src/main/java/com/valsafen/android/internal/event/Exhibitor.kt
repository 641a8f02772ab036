package com.valsafen.android.internal.event

/** An exhibitor that the user's event person is a member of. */
data class Exhibitor(
    val id: String,
    val name: String,
)
