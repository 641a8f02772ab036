package com.valsafen.android.internal.connectionrequests

import com.valsafen.android.internal.i00.h
import com.valsafen.android.internal.notification.ConnectionRequestItem

/** The received connection requests as shown. */
data class ConnectionRequestsState(
    override val items: List<ConnectionRequestItem>,
    override val isLoaded: Boolean,
    override val error: Throwable?,
) : h<ConnectionRequestItem>
