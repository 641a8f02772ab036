package com.valsafen.android.internal.navigation

import android.content.Context
import android.content.Intent

/** Opens what a meeting links to. */
interface MeetingNavigator {
    /** A person's profile; [source] names the screen that opens it, if any. */
    fun navigateToUser(context: Context, eventId: String, personId: String, source: String?): Intent
}
