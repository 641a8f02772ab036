package com.valsafen.android.internal.data

/** How a connection request to or from [userId] was answered. */
sealed class StatusChange {
    abstract val userId: String

    data class Accepted(override val userId: String) : StatusChange()

    data class Rejected(override val userId: String) : StatusChange()
}
