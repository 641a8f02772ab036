/*
 * Maps a content context to the matching subtitle source, carrying over the event id or the
 * community id unchanged.
 */
package com.valsafen.android.internal.content

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.subtitle.SubtitleSource

fun toSubtitleSource(contentContext: ContentContext): SubtitleSource = when (contentContext) {
    is ContentContext.Event -> SubtitleSource.Event(contentContext.eventId)
    is ContentContext.Community -> SubtitleSource.Community(contentContext.communityId)
}
