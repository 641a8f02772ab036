package com.valsafen.android.internal.user

/** A user as a list row shows them. */
data class BasicUserInfo(
    val id: String,
    val personData: PersonData,
)
