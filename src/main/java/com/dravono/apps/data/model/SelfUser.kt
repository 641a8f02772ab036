package com.dravono.apps.data.model

/**
 * The signed-in user, as kept with the stored session. [userId] comes first so `(userId)`
 * destructures it. [hideOnlineStatus] is the user's preference that the settings show.
 */
data class SelfUser(
    val userId: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val primaryEmail: String? = null,
    val hideOnlineStatus: Boolean = false,
)
