/*
 * Builds a chooser intent that shares the user's profile link as plain text, with the user's name,
 * in a localized message.
 */
package com.valsafen.android.internal.profile

import android.content.Context
import android.content.Intent
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.la0.Endpoints

/** Shares the user's own profile as a link, in the event's context when one is open. */
object ProfileShare {

    data class Params(
        val userId: String,
        val eventId: String?,
        val myProfileData: SelfUser,
        val profileStatus: Boolean,
    )

    fun intent(context: Context, params: Params): Intent {
        /**
         * With eventId "e1" and userId "u1" the link is webUrl/events/e1/people/u1; with no event
         * it is webUrl/people/u1.
         */
        val link = params.eventId?.let { "${Endpoints.webUrl}/events/$it/people/${params.userId}" }
            ?: "${Endpoints.webUrl}/people/${params.userId}"
        /**
         * Null name parts are dropped, so a first name alone gives no trailing space.
         */
        val name = listOfNotNull(params.myProfileData.firstName, params.myProfileData.lastName).joinToString(" ")
        val text = context.getString(R.string.me_share_profile_text, name, link)
        return Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
    }
}
