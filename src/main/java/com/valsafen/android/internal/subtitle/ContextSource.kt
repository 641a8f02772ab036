package com.valsafen.android.internal.subtitle

/** The event or community a screen shows content of, whose name makes its subtitle. */
sealed class ContextSource {
    data class EventSource(val eventId: String) : ContextSource()

    data class CommunitySource(val communityId: String) : ContextSource()
}
