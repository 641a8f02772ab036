package com.valsafen.android.internal.permissions

/** A series of permissions that a screen asks for, one after the other, each with its dialog. */
interface ShowPermissionsFlow {
    val permissions: List<String>
}
