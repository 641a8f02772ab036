package com.valsafen.android.internal.people

/** A person row: who they are, their status line and whether they are online. */
data class UserInfo(
    val id: String,
    val data: SimplePersonData,
    val event: String?,
    val isOnline: Boolean,
)
