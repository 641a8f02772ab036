package com.dravono.apps.core.data.model.session

/** Where a session is listed: in an event, or in a community's program. */
sealed class SessionContext {
    data class Event(val eventId: String) : SessionContext()

    data class Community(val communityId: String) : SessionContext()
}
