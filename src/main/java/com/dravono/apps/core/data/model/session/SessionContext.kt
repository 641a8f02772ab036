package com.dravono.apps.core.data.model.session

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a session is listed: in an event, or in a community's program. */
sealed class SessionContext : Parcelable {
    @Parcelize
    data class Event(val eventId: String) : SessionContext()

    @Parcelize
    data class Community(val communityId: String) : SessionContext()
}
