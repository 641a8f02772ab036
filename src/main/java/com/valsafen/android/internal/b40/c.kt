package com.valsafen.android.internal.b40

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents for the screens that the core UI opens without depending on the features. */
interface c {
    /** The screen that says the session was revoked or expired. */
    fun y(context: Context): Intent

    /** Where a logged-out user lands. */
    fun w(context: Context): Intent

    /** The screen that says access to an event is denied. */
    fun R(context: Context): Intent

    /** The login page; after it the user returns to [eventId] if given. */
    fun z(context: Context, eventId: String?, returnToEvent: Boolean): Intent

    /** The registration page of an event. */
    fun Q(context: Context, eventId: String, eventSlug: String): Intent

    /** Where a user whose session expired recovers it. */
    fun sessionRecoveryIntent(context: Context): Intent

    /**
     * Opens [url], a link of the app's own (see links.LinkValidator), in the app itself: by
     * default a VIEW intent limited to this app, so its deep link filters route it.
     */
    fun deepLinkIntent(context: Context, url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)

    /** The meeting [meetingId] of [eventId]; [manageUrl] is the page that manages it, if any. */
    fun a(context: Context, eventId: String, meetingId: String, manageUrl: String?): Intent

    /** The program carousel over [programs], opened on [selectedIndex]. */
    fun c(context: Context, programs: List<com.valsafen.android.internal.p40.g>, selectedIndex: Int): Intent

    /** An item of [eventId] of [type], shown by [hostId], with its [id] and [title]. */
    fun l(context: Context, eventId: String, hostId: String, id: String, title: String, type: String): Intent

    /** The "my visits" screen of [eventId] titled [title], on its tab [tab]. */
    fun myVisitsIntent(context: Context, eventId: String, title: String, tab: String): Intent

    /** Opens [uri], a link of the app's own that a notification carries. */
    fun createMessageIntent(context: Context, uri: String): Intent

    /** Opens the app's screen [screenId] with [params]; [title] and [includeAppBar] set its app bar. */
    fun createScreenIntent(
        context: Context,
        screenId: String,
        title: String?,
        params: Map<String, String>? = null,
        includeAppBar: Boolean = false,
    ): Intent

    /** The scan screen, reading a badge QR code or a business card as [params] say. */
    fun scanIntent(context: Context, params: com.dravono.apps.feature.scan.base.ScanParams): Intent

    /** The chat room of the conversation [channelId], titled [title]. */
    fun chatRoomIntent(context: Context, channelId: String, title: String?, initializeVideo: Boolean): Intent

    /** The people carousel over the users [userIds], opened on [position]. */
    fun peopleCarouselIntent(context: Context, userIds: List<String>, position: Int): Intent
}
