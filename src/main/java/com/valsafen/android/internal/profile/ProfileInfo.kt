package com.valsafen.android.internal.profile

/** The short profile a card shows: picture, name, position and company. */
data class ProfileInfo(
    val avatarUrl: String?,
    val firstName: String,
    val lastName: String,
    val position: String?,
    val company: String?,
)
