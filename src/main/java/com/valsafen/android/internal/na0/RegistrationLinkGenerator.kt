package com.valsafen.android.internal.na0

import android.net.Uri
import com.valsafen.android.internal.la0.Endpoints

/** The address of the hosted registration page, for the platform or for one event. */
class RegistrationLinkGenerator {
    fun generate(eventId: String?, eventSlug: String?): String =
        Uri.parse("${Endpoints.webUrl}/auth/register").buildUpon()
            .appendQueryParameter("return_to", Endpoints.signedInUrl)
            .apply {
                if (eventId != null) appendQueryParameter("event", eventId)
                if (eventSlug != null) appendQueryParameter("slug", eventSlug)
            }
            .build()
            .toString()
}
