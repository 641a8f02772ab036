package com.valsafen.android.internal.p50

import com.valsafen.android.internal.f10.Event

class RegistrationTypeResolver {

    /** The way to register for [event], or null when the user cannot register. */
    fun resolve(event: Event): RegistrationType? = when {
        event.isAdmin -> RegistrationType.Admin(event.id)
        !event.registrationOpen -> null
        event.externalRegistrationUrl != null -> RegistrationType.ExternalUrl(event.id, event.externalRegistrationUrl)
        // Without a slug there is no page to send the user to.
        event.registrationFormRequired -> event.slug?.let { RegistrationType.EventUrl(event.id, it) }
        else -> RegistrationType.Direct(event.id)
    }
}
