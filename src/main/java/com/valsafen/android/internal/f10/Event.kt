package com.valsafen.android.internal.f10

/**
 * An event as the access checks see it: whether the user attends it and how one registers.
 *
 * @property slug the event's path on the web app, where its registration page lives
 * @property isAdmin the user administers the event and may join it without registering
 * @property registrationOpen the event takes registrations at all
 * @property registrationFormRequired registration goes through the event's own web page
 * @property externalRegistrationUrl registration happens on another site
 */
data class Event(
    val id: String,
    val slug: String? = null,
    val isAttending: Boolean = false,
    val isAdmin: Boolean = false,
    val registrationOpen: Boolean = false,
    val registrationFormRequired: Boolean = false,
    val externalRegistrationUrl: String? = null,
    val title: String? = null,
    val timezone: String? = null,
    val isDeviceTimezone: Boolean = false,
)
