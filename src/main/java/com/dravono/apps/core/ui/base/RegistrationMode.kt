/*
 * Two registration variants share an event id: one adds an event slug, the other a separate
 * registration URL.
 */
package com.dravono.apps.core.ui.base

sealed class RegistrationMode {
    abstract val eventId: String

    data class RegisterWithEventUrl(
        override val eventId: String,
        val eventSlug: String,
    ) : RegistrationMode()

    data class RegisterWithExternalUrl(
        override val eventId: String,
        val registrationUrl: String,
    ) : RegistrationMode()
}
