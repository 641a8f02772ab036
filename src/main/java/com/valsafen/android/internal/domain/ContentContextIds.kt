/*
 * Maps a ContentContext to its event or community id, or converts it to a PersonContext.
 */
package com.valsafen.android.internal.domain

import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.data.model.PersonContext

/** The id of the event or community. */
fun ContentContext.toId(): String = when (this) {
    is ContentContext.Event -> eventId
    is ContentContext.Community -> communityId
}

fun ContentContext.toPersonContext(): PersonContext = PersonContext.from(this)
