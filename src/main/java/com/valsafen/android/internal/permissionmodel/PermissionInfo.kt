package com.valsafen.android.internal.permissionmodel

/** What the permission dialog says: a title and why the app asks. */
data class PermissionInfo(
    val title: String,
    val description: String,
)
