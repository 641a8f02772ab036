package com.dravono.apps.feature.people.connection

import com.valsafen.android.internal.injection.m0

/**
 * The connection between the user and a person: NONE, SENT or RECEIVED (a pending request),
 * CONNECTED or DECLINED; null while it loads. [error] is shown once.
 */
data class ConnectionRequestState(
    val status: String? = null,
    val isSending: Boolean = false,
    val error: String? = null,
) : m0 {
    override fun getErrorText(): String? = error
}
