package com.valsafen.android.internal.na0

import android.net.Uri
import com.valsafen.android.internal.la0.Endpoints

/** The address of the hosted login page, which returns to the app once the user is signed in. */
class LoginLinkGenerator {
    fun generate(eventId: String?): String =
        Uri.parse("${Endpoints.webUrl}/auth/login").buildUpon()
            .appendQueryParameter("return_to", Endpoints.signedInUrl)
            .apply { if (eventId != null) appendQueryParameter("event", eventId) }
            .build()
            .toString()
}
