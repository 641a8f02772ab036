package com.valsafen.android.internal.factory

import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.dravono.apps.core.ui.adapter.tags.TextTagWithColorMode
import com.dravono.apps.feature.sessions.details.PlaceInfo
import com.valsafen.android.internal.collections.TagList
import com.valsafen.android.internal.program.SeatsInfo
import com.valsafen.android.internal.session.SessionButtons
import java.time.ZonedDateTime

/**
 * Summary of a session: title, buttons, seats, timing, place, tags and an optional stream.
 * @param startsAt,endsAt start and end of the session
 * @param type optional session type
 * @param place the place where the session takes place
 */
data class SummarySection(
    val title: String,
    val isShareButtonVisible: Boolean,
    val imageUrl: String?,
    val sessionButtons: SessionButtons,
    val allowBookmarkChange: Boolean,
    val seatsInfo: SeatsInfo,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,
    val type: String?,
    val place: PlaceInfo,
    val tags: TagList<TextTagWithColorMode>?,
    val stream: UniversalVideoStream? = null,
    val showTimeText: Boolean,
    val displayStartsAt: Boolean = true,
    val hasUserAgendaConflict: Boolean,
) : Section()
