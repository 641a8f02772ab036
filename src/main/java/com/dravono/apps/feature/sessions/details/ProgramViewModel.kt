package com.dravono.apps.feature.sessions.details

import androidx.lifecycle.LiveData
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.a10.SessionBookmarkCommunicator
import com.valsafen.android.internal.adapter.ProgramAdapter
import com.valsafen.android.internal.cards.PeopleCard
import com.valsafen.android.internal.cards.PeopleCardItem
import com.valsafen.android.internal.cards.PeopleCardType
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.cd0.a
import com.valsafen.android.internal.cd0.b
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.factory.SummarySection
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.program.JoiningRoundtable
import com.valsafen.android.internal.program.ProgramRepository
import com.valsafen.android.internal.program.ProgramState
import com.valsafen.android.internal.programs.ProgramListItem
import com.valsafen.android.internal.programs.ProgramSection
import com.valsafen.android.internal.q40.BookmarkProgramUseCase
import com.valsafen.android.internal.session.SessionButtons
import com.valsafen.android.internal.factory.m0 as Program
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * One session's page: loads the session with its speakers and attendees, puts it in the agenda or
 * takes it out (asking for the conflict sheet when it overlaps), and follows bookmark changes made
 * on other screens.
 */
class ProgramViewModel(
    baseDependencies: ScreenDependencies,
    private val programRepository: ProgramRepository,
    private val bookmarkProgramUseCase: BookmarkProgramUseCase,
    private val bookmarkCommunicator: SessionBookmarkCommunicator,
) : BaseViewModel<ProgramState>(baseDependencies) {

    private val disposables = CompositeDisposable()
    private val programEventSubject = com.valsafen.android.internal.zu.b<ProgramEvents>()
    private val roundtableSubject = BehaviorSubject.createDefault(JoiningRoundtable(isLoading = false))
    private lateinit var program: Program
    private var details: ProgramRepository.Details? = null

    val programEvents: LiveData<ProgramEvents> = programEventSubject

    /** Joining the session's roundtable: loading, then the call's details once granted. */
    val roundtableState: Observable<JoiningRoundtable> = roundtableSubject

    /** The search text the session's people lists open with. */
    val filter: String? = null

    /** Offers (live or on-demand access) are not sold in this app's backend. */
    val isOfferHintEnabled: Boolean = false
    val isOfferAvailable: Boolean = false

    init {
        disposables.add(
            bookmarkCommunicator.bookmarkStates().observeOn(userSession.ui()).subscribe { change ->
                val current = details ?: return@subscribe
                if (change.sessionId == current.program.id) {
                    show(current.copy(program = current.program.copy(bookmarkStatus = change.bookmarkStatus)))
                }
            },
        )
    }

    init {
        // A rating sent from the rating screen: the page reloads, so its rating row shows the saved rating.
        disposables.add(
            programRepository.ratedSessions().observeOn(userSession.ui()).subscribe { sessionId ->
                if (details?.program?.id == sessionId) load()
            },
        )
    }

    fun setProgram(program: Program) {
        this.program = program
        setId((program.analyticsContext as? SessionContext.Event)?.eventId)
    }

    fun load() {
        if (hasState) postState(state.copy(isRefreshing = true)) else postState(ProgramState(isRefreshing = true))
        disposables.add(
            Single.fromCallable { programRepository.session(program.id, event?.takeUnless { it.isDeviceTimezone }?.timezone) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe(::show) { postState(state.copy(isRefreshing = false, error = repository.getMessage(it)), it) },
        )
    }

    fun retry() = load()

    private fun show(details: ProgramRepository.Details) {
        this.details = details
        val items = mutableListOf<Any>(ProgramAdapter.SummaryRow(details.program, summary(details)))
        if (details.speakers.isNotEmpty()) items += card(PeopleCardType.SPEAKERS, details.speakers)
        if (details.attendees.isNotEmpty()) items += card(PeopleCardType.ATTENDEES, details.attendees)
        if (details.hasRoundtable) items.add(1, JoiningRoundtable(isLoading = false))
        // The rating row, once the session has ended (the backend sends it then only).
        details.rating?.let { items += it }
        postState(ProgramState(items = items))
    }

    /** The session's summary: its bookmark, and the way into its live discussion when it has one. */
    private fun summary(details: ProgramRepository.Details) = with(details.program) {
        SummarySection(
            title = title,
            isShareButtonVisible = false,
            imageUrl = null,
            sessionButtons = SessionButtons(null, details.discussion?.let { a.b(it) }, a.a(true, bookmarkStatus, b.Agenda)),
            allowBookmarkChange = true,
            seatsInfo = com.valsafen.android.internal.p40.v.a,
            startsAt = startTime,
            endsAt = endTime,
            type = null,
            place = place?.let { SessionPlace.Text(it) } ?: SessionPlace.None,
            tags = null,
            stream = details.videoStream,
            showTimeText = true,
            hasUserAgendaConflict = false,
        )
    }

    private fun card(type: PeopleCardType, people: List<Person>) =
        PeopleCard(type, people, people.map { PeopleCardItem.Entry(it.id, it.name) })

    fun toggleBookmark(program: ProgramListItem) {
        disposables.add(
            bookmarkProgramUseCase.toggleBookmark(program)
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe({ result ->
                    details?.takeIf { it.program.id == result.program.id }?.let { show(it.copy(program = result.program)) }
                    val context = result.program.sessionContext
                    if (result.showUserAgendaConflicts && context is SessionContext.Event) {
                        programEventSubject.r(ProgramEvents.TimeConflictDetected(context.eventId, result.program))
                    }
                }, { postState(state.copy(error = repository.getMessage(it)), it) }),
        )
    }

    fun openProgram(programId: String, allProgram: List<ProgramListItem>, index: Int, section: ProgramSection?) {
        programEventSubject.r(ProgramEvents.OpenProgramInCarousel(allProgram, index))
    }

    /** Whether [stream] can be played now: a live stream only between its start and end. */
    fun isStreamAvailable(stream: UniversalVideoStream): Boolean {
        val now = java.time.ZonedDateTime.now()
        return (stream.startsAt?.isBefore(now) ?: true) && (stream.endsAt?.isAfter(now) ?: true)
    }

    fun openEvent(eventId: String) {
        programEventSubject.r(ProgramEvents.NavigateToLinkedProgram("${com.valsafen.android.internal.la0.Endpoints.webUrl}/events/$eventId", null))
    }

    // The backend offers no replays, waiting lists, session registration, calendar export,
    // exhibitor bookmarks from a session, documents or offers, so the page never shows these
    // actions.
    fun watchReplay() = Unit
    fun joinWaitingList() = Unit
    fun addToCalendar() = Unit
    fun unregister() = Unit
    fun register() = Unit
    fun toggleExhibitorBookmark(exhibitor: Exhibitor) = Unit
    fun onDocumentOpened(documentId: String) = Unit
    fun onGoButtonClicked() = Unit

    /** Asks for a way into the session's roundtable call; the page starts the call with it. */
    fun joinRoundtable() {
        roundtableSubject.onNext(JoiningRoundtable(isLoading = true))
        disposables.add(
            Single.fromCallable { programRepository.joinRoundtable(program.id) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe({ info ->
                    roundtableSubject.onNext(JoiningRoundtable(isLoading = false, info = info))
                    roundtableSubject.onNext(JoiningRoundtable(isLoading = false))
                }, {
                    roundtableSubject.onNext(JoiningRoundtable(isLoading = false))
                    postState(state.copy(error = repository.getMessage(it)), it)
                }),
        )
    }

    fun onScreenStarted() = Unit
    fun onScreenResumed() = Unit
    fun onScreenPaused(isInPipMode: Boolean) = Unit
    fun onScreenStopped(isInPipMode: Boolean, isFocused: Boolean) = Unit

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
