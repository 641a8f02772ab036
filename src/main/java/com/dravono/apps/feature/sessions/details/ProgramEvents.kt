package com.dravono.apps.feature.sessions.details

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.programs.ProgramListItem
import java.time.ZonedDateTime

/** What a session's page is asked to do once. */
sealed class ProgramEvents {
    /** Open the program of [source] on the day of [sessionsStartDated], narrowed to [type]. */
    data class ProgramListFilterCoInPlanningAgenda(
        val source: ContentContext,
        val sessionsStartDated: ZonedDateTime,
        val type: String?,
    ) : ProgramEvents()

    data class OpenProgramInCarousel(val list: List<ProgramListItem>, val startOnIndex: Int) : ProgramEvents()

    data class NavigateToLinkedProgram(val link: String, val origin: String?) : ProgramEvents()

    /** The session just put in the agenda overlaps other items of it. */
    data class TimeConflictDetected(val eventId: String, val program: ProgramListItem) : ProgramEvents()

    data class ShareContent(val content: String) : ProgramEvents()

    /** Put the session in the device's calendar as [entry]. */
    data class AddToCalendar(val entry: com.valsafen.android.internal.c90.g0.CalendarEntry) : ProgramEvents()

    /** Open the venue map of [eventId] at [place]. */
    data class OpenPlaceOnMap(val eventId: String, val place: com.dravono.apps.feature.myvisits.meet.Place) : ProgramEvents()
}
