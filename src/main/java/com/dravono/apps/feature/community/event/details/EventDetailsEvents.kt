/*
 * Defines, as a sealed hierarchy, the one-off commands the event home sends to its fragment, so a
 * when over them can be exhaustive. Objects carry no data, while data classes carry the ids, urls
 * and titles each target needs. Link groups the two ways of opening a url: in an in-app web view
 * or externally.
 */
package com.dravono.apps.feature.community.event.details

/** What the event home asks its fragment to do: open a screen, a link or a dialog. */
sealed class EventDetailsEvents {
    object AccessDenied : EventDetailsEvents()

    data class OpenMap(val geoUri: String) : EventDetailsEvents()

    data class Scan(val eventId: String, val userId: String, val eventName: String) : EventDetailsEvents()

    sealed class Link : EventDetailsEvents() {
        data class WebView(
            val url: String,
            val title: String,
            val displayToolbar: Boolean,
            val webViewLoadingCacheMode: com.valsafen.android.internal.u60.t,
            val eventId: String,
        ) : Link()

        data class ExternalUrl(val url: String) : Link()
    }

    data class SocialLink(val url: String) : EventDetailsEvents()

    data class Calendar(val entry: com.valsafen.android.internal.c90.g0.CalendarEntry) : EventDetailsEvents()

    data class Twitter(val url: String) : EventDetailsEvents()

    data class Website(val url: String) : EventDetailsEvents()

    /**
     * url is nullable, and EventActionsHandler.openRegistration opens nothing when it is null.
     */
    data class Registration(val eventId: String, val url: String?) : EventDetailsEvents()

    /**
     * communityId may be null, and EventActionsHandler.openCommunity passes it on unchanged.
     */
    data class Community(val communityId: String?, val eventId: String, val eventName: String) : EventDetailsEvents()

    data class ShowBadges(val title: String, val badges: List<com.valsafen.android.internal.badge.e>) : EventDetailsEvents()

    /**
     * sponsorSelectedIndex indexes sponsorIdsOrdered and becomes the exhibitor carousel's start
     * index.
     */
    data class Sponsor(val eventId: String, val sponsorIdsOrdered: List<String>, val sponsorSelectedIndex: Int) : EventDetailsEvents()

    object NavigateBack : EventDetailsEvents()

    data class OpenEventScreen(val eventId: String, val title: String, val url: String) : EventDetailsEvents()

    data class ShowExportTemplate(val title: String, val viewId: String, val eventId: String) : EventDetailsEvents()
}
