package com.valsafen.android.internal.people

/** The name, work and picture of a person in a list row. */
data class SimplePersonData(
    val firstName: String,
    val lastName: String,
    val title: String?,
    val company: String?,
    val profilePicture: String?,
)
