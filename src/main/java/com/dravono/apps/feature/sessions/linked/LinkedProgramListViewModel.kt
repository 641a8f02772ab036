package com.dravono.apps.feature.sessions.linked

import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.data.model.session.SessionContextEditor
import com.dravono.apps.feature.sessions.details.ProgramEvents
import com.valsafen.android.internal.data.SessionCalendarHelper
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.i50.i
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramListItem
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.valsafen.android.internal.q30.SessionListRepository
import com.valsafen.android.internal.repository.SessionUseCase
import com.valsafen.android.internal.u10.PageRequest
import com.valsafen.android.internal.usecase.SpeakerDataSource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

/**
 * The sessions of an event linked to another entity ([linkedId]: an exhibitor, a speaker or a
 * session), page by page; a row's button bookmarks its session through [calendarHelper], the
 * program list's bookmark use case, which tells the open session screens and asks for the conflict
 * sheet when the session overlaps the agenda. [speakerDataSource] and [sessionUseCase] are held
 * unused: the use case writes the bookmark and reads the conflicts.
 */
class LinkedProgramListViewModel(
    baseDependencies: ScreenDependencies,
    private val speakerDataSource: SpeakerDataSource,
    private val list: SessionListRepository,
    private val session: SessionContextEditor,
    private val sessionUseCase: SessionUseCase,
    private val calendarHelper: SessionCalendarHelper,
    private val converter: SessionDomainToUiDataConverter,
) : d<ProgramListItem, i<ProgramListItem>>(baseDependencies) {

    private lateinit var linkedEventId: String

    /** The exhibitor, person or session whose sessions are listed. */
    private lateinit var linkedId: String

    fun setUp(eventId: String, linkedId: String) {
        linkedEventId = eventId
        this.linkedId = linkedId
    }

    /** Where the loaded pages end; the next page starts after it. */
    private var cursor: String? = null

    override fun fetchPage(page: Int, pageSize: Int): Single<List<ProgramListItem>> = rxSingle {
        val request = PageRequest.After(cursor.takeIf { page > 0 }, pageSize)
        val response = list.getLinkedSessions(linkedEventId, linkedId, request).first()
        cursor = response.page.pageInfo.endCursor
        response.sessions.map(converter::convert)
    }

    override fun createState(items: List<ProgramListItem>, refreshing: Boolean, error: Throwable?) = i(items, refreshing, error)

    private val conflictEvents = com.valsafen.android.internal.zu.b<ProgramEvents.TimeConflictDetected>()

    /** The bookmarked session overlaps the agenda: the conflict sheet is asked for. */
    val timeConflicts: androidx.lifecycle.LiveData<ProgramEvents.TimeConflictDetected> = conflictEvents

    fun toggleBookmark(program: Program) {
        val eventId = (program.sessionContext as? SessionContext.Event)?.eventId ?: return
        calendarHelper.toggleBookmark(program)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribe({ result ->
                val updated = result.program
                val bookmarked = session.toBookmarkStatus(updated.bookmarkStatus, program.sessionContext)
                postState(createState(state.items.map { if (it is Program && it.id == updated.id) it.copy(bookmarkStatus = bookmarked) else it }, false, null))
                if (result.showUserAgendaConflicts) conflictEvents.r(ProgramEvents.TimeConflictDetected(eventId, updated))
            }, { postState(createState(state.items, false, it)) })
    }
}
