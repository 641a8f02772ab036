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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

/**
 * One session's page: loads the session with its speakers and attendees, the exhibitors that list it,
 * its related sessions, documents and images, puts it in the agenda or
 * takes it out (asking for the conflict sheet when it overlaps), and follows bookmark changes made
 * on other screens; takes or gives back a seat or joins the waiting list, plays an ended session's
 * recording, and hands the session to the calendar, the share sheet and the venue map.
 */
class ProgramViewModel(
    baseDependencies: ScreenDependencies,
    private val programRepository: ProgramRepository,
    private val bookmarkProgramUseCase: BookmarkProgramUseCase,
    private val bookmarkCommunicator: SessionBookmarkCommunicator,
    private val exhibitorRepository: com.valsafen.android.internal.q30.l,
    private val sessionListRepository: com.valsafen.android.internal.q30.SessionListRepository,
    private val converter: com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter,
    private val timezone: com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase,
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
        if (this::program.isInitialized && this.program.id != program.id) isReplaying = false
        this.program = program
        setId((program.analyticsContext as? SessionContext.Event)?.eventId)
    }

    fun load() {
        if (hasState) postState(state.copy(isRefreshing = true)) else postState(ProgramState(isRefreshing = true))
        disposables.add(
            rxSingle { withLinks(programRepository.session(program.id, event?.takeUnless { it.isDeviceTimezone }?.timezone)) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                // A session picked in the playlist while an earlier one still loads: only its own answer shows.
                .subscribe({ details -> if (details.program.id == program.id) show(details) }) { postState(state.copy(isRefreshing = false, error = repository.getMessage(it)), it) },
        )
    }

    fun retry() = load()

    private fun show(details: ProgramRepository.Details) {
        this.details = details
        val items = mutableListOf<Any>(ProgramAdapter.SummaryRow(details.program, summary(details)))
        details.description?.let { items += ProgramAdapter.DescriptionRow(it) }
        items += ProgramAdapter.ActionsRow(details.seats?.isRegistered == true)
        if (details.speakers.isNotEmpty()) items += card(PeopleCardType.SPEAKERS, details.speakers)
        if (details.attendees.isNotEmpty()) items += card(PeopleCardType.ATTENDEES, details.attendees)
        items.addAll(linkedRows(details))
        if (details.hasRoundtable) items.add(1, JoiningRoundtable(isLoading = false))
        details.videoStream?.takeUnless { hasEnded(details) && !isReplaying }
            ?.let { items.add(0, com.valsafen.android.internal.factory.VideoSection(it, null)) }
        // The rating row, once the session has ended (the backend sends it then only).
        details.rating?.let { items += it }
        postState(ProgramState(items = items))
    }

    /** The session's summary: its bookmark, and the way into its live discussion when it has one. */
    private fun summary(details: ProgramRepository.Details) = with(details.program) {
        SummarySection(
            title = title,
            isShareButtonVisible = true,
            imageUrl = null,
            sessionButtons = SessionButtons(action(details), details.discussion?.let { a.b(it) }, a.a(true, bookmarkStatus, b.Agenda)),
            allowBookmarkChange = true,
            seatsInfo = details.seats?.let { com.valsafen.android.internal.p40.v.b(it.capacity, it.left) } ?: com.valsafen.android.internal.p40.v.a,
            startsAt = startTime,
            endsAt = endTime,
            type = null,
            place = place?.let { if (details.placeId != null) SessionPlace.WithMap(it) else SessionPlace.Text(it) } ?: SessionPlace.None,
            tags = null,
            stream = details.videoStream,
            showTimeText = true,
            hasUserAgendaConflict = details.hasAgendaConflict,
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

    /** Opens the event home of [eventId], through the app's own link to it. */
    fun openEvent(eventId: String) {
        programEventSubject.r(ProgramEvents.NavigateToLinkedProgram("${com.valsafen.android.internal.config.Config().scheme}://event/$eventId", null))
    }

    fun onGoButtonClicked() = Unit

    /** The exhibitors that list the session and its linked sessions, added to [details], its times in its event's zone. */
    private suspend fun withLinks(details: ProgramRepository.Details): ProgramRepository.Details {
        val eventId = (details.program.sessionContext as? SessionContext.Event)?.eventId ?: return details
        val sessions = sessionListRepository.getLinkedSessions(eventId, details.program.id, com.valsafen.android.internal.u10.PageRequest.After(null, LINKED_SESSIONS_SHOWN)).first()
            .sessions.map(converter::convert)
        // The session's times in the zone shown for its event, as its related sessions, whichever list opened it.
        val zone = timezone(eventId).zoneId
        return details.copy(
            program = details.program.run { copy(startTime = startTime.withZoneSameInstant(zone), endTime = endTime.withZoneSameInstant(zone)) },
            exhibitors = exhibitorRepository.linked(eventId, details.program.id).map { it.copy(eventId = eventId) },
            linkedSessions = sessions,
        )
    }

    /**
     * The page's rows after the people: the session's event when it is shown outside it (in a
     * community's program), its exhibitors, related sessions, documents and images.
     */
    private fun linkedRows(details: ProgramRepository.Details): List<Any> = buildList {
        if (program.analyticsContext is SessionContext.Community) details.event?.let(::add)
        if (details.exhibitors.isNotEmpty()) add(ProgramAdapter.ExhibitorsRow(details.exhibitors))
        if (details.linkedSessions.isNotEmpty()) add(ProgramAdapter.LinkedProgramsRow(details.linkedSessions))
        addAll(details.documents)
        details.images.forEach { add(ProgramAdapter.ImageRow(it)) }
    }

    init {
        // A related session bookmarked here or on another screen shows its new state in its row.
        disposables.add(
            bookmarkCommunicator.bookmarkStates().observeOn(userSession.ui()).subscribe { change ->
                val current = details ?: return@subscribe
                if (current.linkedSessions.any { it.id == change.sessionId }) {
                    show(current.copy(linkedSessions = current.linkedSessions.map { if (it.id == change.sessionId) it.copy(bookmarkStatus = change.bookmarkStatus) else it }))
                }
            },
        )
    }

    /** Bookmarks [exhibitor] or takes its bookmark away; its row shows the stored state. */
    fun toggleExhibitorBookmark(exhibitor: Exhibitor) {
        disposables.add(
            Single.fromCallable { exhibitorRepository.setBookmark(exhibitor.id, !exhibitor.isBookmarked) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe({ stored ->
                    val current = details ?: return@subscribe
                    show(current.copy(exhibitors = current.exhibitors.map { if (it.id == stored.id) stored.copy(eventId = it.eventId) else it }))
                }, { postState(state.copy(error = repository.getMessage(it)), it) }),
        )
    }

    /** Tells the backend that the user opened the session's document [documentId]. */
    fun onDocumentOpened(documentId: String) {
        disposables.add(
            io.reactivex.rxjava3.core.Completable.fromAction { programRepository.documentOpened(program.id, documentId) }
                .subscribeOn(userSession.io())
                .subscribe({}, { com.valsafen.android.internal.m51.b.a.f(it, "Error reporting an opened document") }),
        )
    }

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

    // region registration, replay, calendar, share, place and conflict
    /**
     * The summary's main action: the replay of an ended session with a recording, else a seat while one
     * is left, else the waiting list, unless the user has a seat or waits.
     */
    private fun action(details: ProgramRepository.Details): a.c? {
        if (details.videoStream != null && hasEnded(details)) return a.c(com.valsafen.android.internal.cd0.c.Replay).takeUnless { isReplaying }
        val seats = details.seats?.takeUnless { it.isRegistered || it.isWaiting } ?: return null
        return a.c(if (seats.left > 0) com.valsafen.android.internal.cd0.c.Register else com.valsafen.android.internal.cd0.c.WaitingList)
    }

    /** Whether the user asked to watch the ended session's recording. */
    private var isReplaying = false

    private fun hasEnded(details: ProgramRepository.Details) = details.program.endTime.isBefore(java.time.ZonedDateTime.now())

    /** Plays the ended session's recording in the page's player row. */
    fun watchReplay() {
        isReplaying = true
        details?.let(::show)
    }

    fun register() = changeSeat(programRepository::register)

    fun unregister() = changeSeat(programRepository::unregister)

    fun joinWaitingList() = changeSeat(programRepository::joinWaitingList)

    /** Changes the user's seat, then loads the session again; a refusal shows with the session as it now is. */
    private fun changeSeat(change: (String) -> Unit) {
        disposables.add(
            io.reactivex.rxjava3.core.Completable.fromAction { change(program.id) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe(::load) {
                    load()
                    postState(state.copy(error = repository.getMessage(it)), it)
                },
        )
    }

    /** The session goes to the device's calendar: its title, times and place. */
    fun addToCalendar() {
        val session = details?.program ?: return
        programEventSubject.r(
            ProgramEvents.AddToCalendar(
                com.valsafen.android.internal.c90.g0.CalendarEntry(
                    session.title, session.startTime.toInstant().toEpochMilli(), session.endTime.toInstant().toEpochMilli(), session.place, null,
                ),
            ),
        )
    }

    /** Shares the session's link. */
    fun share() {
        val eventId = (details?.program?.sessionContext as? SessionContext.Event)?.eventId ?: return
        val link = com.valsafen.android.internal.sharing.SessionShareHelper()
            .provideConvertedMessage(com.valsafen.android.internal.sharing.ShareableContent.Session(eventId, program.id))
        programEventSubject.r(ProgramEvents.ShareContent(link))
    }

    /** Opens the venue map at the session's place. */
    fun openPlace() {
        val current = details ?: return
        val eventId = (current.program.sessionContext as? SessionContext.Event)?.eventId ?: return
        val placeId = current.placeId ?: return
        programEventSubject.r(ProgramEvents.OpenPlaceOnMap(eventId, com.dravono.apps.feature.myvisits.meet.Place(placeId, current.program.place.orEmpty())))
    }

    /** Shows what the session overlaps in the user's agenda. */
    fun showTimeConflict() {
        val session = details?.program ?: return
        val context = session.sessionContext as? SessionContext.Event ?: return
        programEventSubject.r(ProgramEvents.TimeConflictDetected(context.eventId, session))
    }
    // endregion

    fun onScreenStarted() = Unit
    fun onScreenResumed() = Unit
    fun onScreenPaused(isInPipMode: Boolean) = Unit
    fun onScreenStopped(isInPipMode: Boolean, isFocused: Boolean) = Unit

    private companion object {
        /** How many related sessions the page shows; "see all" lists them all. */
        const val LINKED_SESSIONS_SHOWN = 3
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
