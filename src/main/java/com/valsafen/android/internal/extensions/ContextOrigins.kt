package com.valsafen.android.internal.extensions

import com.dravono.apps.core.data.model.session.SessionContext
import com.valsafen.android.internal.subtitle.ContextSource

/** The event or community whose name is a session screen's subtitle. */
fun SessionContext.toContextOrigin(): ContextSource = when (this) {
    is SessionContext.Event -> ContextSource.EventSource(eventId)
    is SessionContext.Community -> ContextSource.CommunitySource(communityId)
}

/** Where a rating was given from, as the rating screen reports it. */
fun SessionContext.toRatingOrigin(): String = origin()

/** Where a video call was started from, as the call screen reports it. */
fun SessionContext.toVideoOrigin(): String = origin()

private fun SessionContext.origin(): String = when (this) {
    is SessionContext.Event -> "event:$eventId"
    is SessionContext.Community -> "community:$communityId"
}
