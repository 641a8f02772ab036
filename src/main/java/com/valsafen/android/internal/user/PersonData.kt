package com.valsafen.android.internal.user

import com.valsafen.android.internal.connection.ConnectionStatus

/** A user's public name, work and picture, with whether they are online. */
data class PersonData(
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val company: String?,
    val profilePicture: String?,
    val presence: Presence,
) {
    data class Presence(
        val personStatus: String?,
        val connectionStatus: ConnectionStatus,
    )
}
