/*
 * Declares the Intents the meeting screen needs to open other screens: content, an exhibitor, a
 * chat, a time conflict, an event session, a person's profile and a place on the map. Each method
 * returns an Intent built from a Context and ids, for the caller to start.
 */
package com.valsafen.android.internal.meetingmodel

import android.content.Context
import android.content.Intent
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.meet.Place
import com.valsafen.android.internal.timeconflict.TimeConflictArgs

/** The screens the meeting screen opens. */
interface Navigator {
    fun contentDetailIntent(context: Context, contentId: String, contentContext: ContentContext): Intent
    fun exhibitorDetailIntent(context: Context, exhibitorId: String, eventId: String): Intent
    fun chatIntent(context: Context, chatId: String): Intent
    fun timeConflictIntent(context: Context, args: TimeConflictArgs): Intent
    fun eventDetailIntent(context: Context, eventId: String, sessionId: String, title: String): Intent
    /**
     * The PersonEntity comes from PersonDataToPersonEntityConverter, which uses the participant's
     * user id, or the participant id when that is null.
     */
    fun personProfileIntent(context: Context, person: PersonEntity): Intent
    /**
     * eventId may be null here, unlike in the other methods.
     */
    fun placeOnMapIntent(context: Context, eventId: String?, place: Place): Intent
}
