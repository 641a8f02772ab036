package com.valsafen.android.internal.d90

import com.dravono.apps.feature.community.event.details.EventDetailsEvents

/**
 * Turns one of an event's views (a shortcut) into what opening it does: a web page view opens its
 * page, a badge view the user's badges (or, when it has none, the badge export), any other view
 * the app's screen for it.
 */
class g(private val config: com.valsafen.android.internal.config.Config) {
    fun c(eventId: String, eventName: String, eventSlug: String, view: com.valsafen.android.internal.c90.n): EventDetailsEvents = when {
        view.type == WEB_PAGE_VIEW && view.url != null -> EventDetailsEvents.Link.WebView(
            view.url, view.name, true, com.valsafen.android.internal.u60.t.WITH_CACHE_OR_NETWORK, eventId,
        )
        view.type == BADGE_VIEW && view.badges.isNotEmpty() -> EventDetailsEvents.ShowBadges(view.name, view.badges)
        view.type == BADGE_VIEW -> EventDetailsEvents.ShowExportTemplate(view.name, view.id, eventId)
        else -> EventDetailsEvents.OpenEventScreen(eventId, view.name, "${config.scheme}://screen/${view.id}?eventId=$eventId&eventSlug=$eventSlug")
    }

    private companion object {
        const val WEB_PAGE_VIEW = "Core_EventRedirectUrlView"
        const val BADGE_VIEW = "Core_EventBadgeView"
    }
}
