package com.valsafen.android.internal.program.ui

import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import javax.inject.Inject

/**
 * Turns a session into the item a list shows. The list rows take the session model itself, so a
 * session is shown as it is, in the time zone shown for its event.
 */
class SessionDomainToUiDataConverter @Inject constructor(private val timezone: GetCurrentTimezoneSettingUseCase) {
    fun convert(session: Program): Program = session.copy(zone = timezone(session.eventId).zoneId)

    /**
     * A session of the program list: grouped by its track when it has one. Listed in a community's
     * program ([listedIn]), it is the community's session.
     */
    fun convert(
        session: com.dravono.apps.core.data.model.session.Session,
        listedIn: com.dravono.apps.core.data.model.ContentContext? = null,
    ) = com.valsafen.android.internal.program.ui.Program(
        id = session.id,
        title = session.title,
        startTime = session.startsAt,
        endTime = session.endsAt,
        sessionContext = (listedIn as? com.dravono.apps.core.data.model.ContentContext.Community)
            ?.let { com.dravono.apps.core.data.model.session.SessionContext.Community(it.communityId) }
            ?: com.dravono.apps.core.data.model.session.SessionContext.Event(session.eventId),
        bookmarkStatus = session.isBookmarked,
        place = session.place,
        tags = session.track?.let { listOf(com.dravono.apps.core.ui.adapter.tags.TextTag(it)) },
    )
}
