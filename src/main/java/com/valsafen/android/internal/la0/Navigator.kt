package com.valsafen.android.internal.la0

import android.content.Context
import android.content.Intent

/** Where the login feature sends the user: the hosted pages, or into the app once signed in. */
interface Navigator {
    fun loginIntent(context: Context, eventId: String? = null): Intent

    fun registrationIntent(context: Context, eventId: String? = null, eventSlug: String? = null): Intent

    /** The app's main screen, on a fresh task. */
    fun mainIntent(context: Context): Intent
}
