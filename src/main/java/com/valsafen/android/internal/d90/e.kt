package com.valsafen.android.internal.d90

import com.dravono.apps.feature.community.event.details.EventDetailsEvents

/** Opens the view that a link into the event names, as its shortcut would. */
class e(private val converter: g) {
    fun a(
        eventId: String,
        eventName: String,
        eventSlug: String,
        views: List<com.valsafen.android.internal.c90.n>,
        redirection: com.valsafen.android.internal.e90.a.b,
    ): EventDetailsEvents {
        val view = views.firstOrNull { it.id == redirection.a() }
            ?: return EventDetailsEvents.NavigateBack
        return converter.c(eventId, eventName, eventSlug, view)
    }
}
