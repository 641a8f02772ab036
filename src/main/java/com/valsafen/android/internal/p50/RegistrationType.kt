package com.valsafen.android.internal.p50

/** How the user can register for an event; see [RegistrationTypeResolver]. */
sealed class RegistrationType {
    abstract val eventId: String

    /** The user administers the event and joins it directly. */
    data class Admin(override val eventId: String) : RegistrationType()

    /** Registration in the app, with no form. */
    data class Direct(override val eventId: String) : RegistrationType()

    /** Registration on the event's web page; [url] is the event's slug, the page's path. */
    data class EventUrl(override val eventId: String, val url: String) : RegistrationType()

    /** Registration on another site at [url]. */
    data class ExternalUrl(override val eventId: String, val url: String) : RegistrationType()
}
