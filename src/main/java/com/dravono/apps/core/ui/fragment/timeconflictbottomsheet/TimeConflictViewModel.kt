/*
 * Backs a bottom sheet that lists the schedule items clashing with one meeting or session. A load
 * call records the event id, puts the state into loading and collects a conflict flow. Each
 * emission is stored raw and converted into UI items. User actions take one of two paths. Some
 * emit one-shot navigation events through conflictEvents. Others run accept, decline or bookmark
 * requests whose results replace the matching item in the current list. Accept and decline only
 * act after a fetch, because they need both the stored conflicts and the displayed items.
 */
package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.db.room.model.event.MyVisitTabType
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.agenda.AgendaMeeting
import com.valsafen.android.internal.agenda.UserAgendaConflict
import com.valsafen.android.internal.agenda.UserAgendaConflictsData
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.extensions.nullIfEmpty
import com.valsafen.android.internal.livedata.EventLiveData
import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.repository.NotificationCache
import com.valsafen.android.internal.repository.SessionUseCase
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting
import com.valsafen.android.internal.schedule.ScheduleBookedMeetingUseCase
import com.valsafen.android.internal.schedule.ScheduleItem
import com.valsafen.android.internal.timeconflict.TimeConflictUiState
import com.valsafen.android.internal.timeconflict.UserAgendaConflictDomainToUiModelConverter
import com.valsafen.android.internal.usecase.SpeakerDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class TimeConflictViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val meetingRepository: NotificationCache,
    private val scheduleBookedMeetingUseCase: ScheduleBookedMeetingUseCase,
    private val bookmarkProgramUseCase: SpeakerDataSource,
    private val userAgendaConflictDomainToUiModelConverter: UserAgendaConflictDomainToUiModelConverter,
    private val sessionRepository: SessionUseCase,

) : BaseViewModel<TimeConflictUiState>(baseDependencies) {

    /**
     * Single instance, written privately and exposed read-only under conflictEvents, so observers
     * get the OpenMeeting, OpenSession and MyVisits events raised below.
     */
    private val mutableState = EventLiveData<ConflictBottomSheetEvent>()
    val conflictEvents: EventLiveData<ConflictBottomSheetEvent> = mutableState

    // Conflicts from the last fetch, used to look up booked meetings by id.
    private var conflicts: List<UserAgendaConflict>? = null

    private var pendingMeetingId: String? = null
    private var pendingSessionId: String? = null


    /**
     * Looks only at Meeting conflicts and takes the first id match. Before any fetch, conflicts is
     * null and orEmpty makes the result null.
     */
    private fun findBookedMeetingById(meetingId: String): AgendaMeeting? =
        (conflicts.orEmpty())
            .filterIsInstance<UserAgendaConflict.Meeting>()
            .firstOrNull { it.meeting.id == meetingId }
            ?.meeting


    /**
     * Pairs the booked meeting from the raw conflicts with the user meeting shown in the current
     * state. The same id must appear in both lists.
     */
    private fun findConflictPairById(meetingId: String): ConflictingMeetings? {
        val userMeeting = currentState.meetings
            .filterIsInstance<ScheduleItem.Meeting>()
            .firstOrNull { it.meeting.id == meetingId }
            ?.meeting

        val bookedMeeting = findBookedMeetingById(meetingId)

        // For example, if an id is shown in the list but missing from the raw conflicts, the
        // result is null, and accept or decline then return without a request.
        return if (bookedMeeting != null && userMeeting != null) {
            ConflictingMeetings(bookedMeeting, userMeeting)
        } else {
            null
        }
    }


    /**
     * The raw list is stored synchronously, before the conversion coroutine starts, so id lookups
     * see the newest fetch even while conversion runs.
     */
    private fun onConflictsFetched(meetingConflict: UserAgendaConflictsData) {

        conflicts = meetingConflict.conflicts

        viewModelScope.launch {

            // requireEventId depends on the id set by onEventLoaded in the load calls.
            val items = userAgendaConflictDomainToUiModelConverter.convert(
                requireEventId(),
                meetingConflict.conflicts,
            )

            // A successful conversion clears both the loading flag and any earlier message.
            updateState(currentState.copy(isLoading = false, meetings = items, message = null))
        }
    }

    /**
     * Used for action failures. It keeps the current items and loading flag and only sets a
     * message produced by the repository from the throwable.
     */
    private fun showFetchError(throwable: Throwable) {
        updateState(currentState.copy(message = repository().getErrorMessage(throwable)))
    }

    /**
     * Used for fetch failures. It drops all items and shows the throwable's localized message.
     */
    private fun showFetchErrorMessage(throwable: Throwable) {
        postStateImmediate(
            currentState.copy(isLoading = false, meetings = emptyList(), message = throwable.localizedMessage)
        )
    }


    /**
     * Swaps only Program items whose id matches and keeps every other item in its position. If
     * nothing matches, the list is unchanged, but loading and message are still cleared.
     */
    private fun replaceProgramInList(updatedProgramId: String, program: Program) {
        val items = currentState.meetings.map { item ->
            if ((item is ScheduleItem.Program) && item.program.id == updatedProgramId) {
                ScheduleItem.Program(program)
            } else {
                item
            }
        }
        updateState(
            currentState.copy(
                isLoading = false,
                meetings = items,
                message = null
            )
        )
    }

    /* -----------------------------
     * Meeting update items
     * ----------------------------- */

    private fun updateMeeting(meeting: ScheduleBookedMeeting) {
        // Same replacement as for programs, matched by meeting id, so an accepted or declined
        // meeting stays at its place in the list.
        val items = currentState.meetings.map { item ->
            if ((item is ScheduleItem.Meeting) && item.meeting.id == meeting.id) {
                ScheduleItem.Meeting(meeting)
            } else {
                item
            }
        }
        updateState(
            currentState.copy(
                isLoading = false,
                meetings = items,
                message = null
            )
        )
    }

    private fun fetchMeetingConflictData(eventId: String, meetingId: String) {
        // Replaces the whole state rather than copying it, so items from an earlier load vanish at
        // once.
        postStateImmediate(TimeConflictUiState(isLoading = true, meetings = emptyList(), message = null))
        // catch sits upstream of onEach, so it handles errors from the repository flow, not from
        // onConflictsFetched.
        meetingRepository.getMeetingConflicts(eventId, meetingId)
            .catch { showFetchErrorMessage(it) }
            .onEach(::onConflictsFetched)
            .launchIn(viewModelScope)
    }

    private fun fetchSessionConflictData(eventId: String, sessionId: String) {
        postStateImmediate(TimeConflictUiState(isLoading = true, meetings = emptyList(), message = null))
        sessionRepository.getSessionConflicts(eventId, sessionId)
            .catch { showFetchErrorMessage(it) }
            .onEach(::onConflictsFetched)
            .launchIn(viewModelScope)
    }

    /**
     * The event id must be set before fetching, since conversion of the results calls
     * requireEventId.
     */
    fun loadMeetingConflicts(eventId: String, meetingId: String) {
        onEventLoaded(eventId)
        pendingMeetingId = meetingId
        fetchMeetingConflictData(eventId, meetingId)
    }

    fun loadSessionConflicts(eventId: String, sessionId: String) {
        onEventLoaded(eventId)
        pendingSessionId = sessionId
        fetchSessionConflictData(eventId, sessionId)
    }

    fun bookmarkProgram(program: Program) {
        // The bookmark runs on the io scheduler and results arrive on main. Each emitted program
        // replaces the old one by the original program's id. On error the list stays as it was.
        addDisposable(
            bookmarkProgramUseCase.bookmark(program)
                .subscribeOn(scheduler().io())
                .observeOn(scheduler().main())
                .subscribeBy(
                    onError = {
                        showFetchError(it)
                    },
                    onNext = {
                        replaceProgramInList(program.id, it)
                    }
                )
        )
    }

    fun selectMeeting(meetingId: String) {
        mutableState.value = ConflictBottomSheetEvent.OpenMeeting(meetingId)
    }

    fun openMyVisits() {
        // Relies on the event id recorded by a load call.
        val requiredId = requireEventId()

        eventRepository()
            .findMyVisits(requiredId)
            ?.let { eventDetail ->
                val tabs = eventDetail.tabs?.nullIfEmpty() ?: return

                mutableState.value = ConflictBottomSheetEvent.MyVisits(
                    eventDetail.title,
                    requiredId,
                    MyVisitsConfig(tabs),
                    MyVisitTabType.SCHEDULE
                )
            }

    }

    fun selectSession(session: Program) {
        mutableState.value = ConflictBottomSheetEvent.OpenSession(
            session
        )
    }

    fun acceptMeeting(meetingId: String) {
        // Returns silently when no conflict pair exists for the id. A booked meeting without an
        // invitation makes requireNotNull throw IllegalArgumentException.
        val conflictPair = findConflictPairById(meetingId) ?: return
        val invitation = requireNotNull(conflictPair.bookedMeeting.invitation)

        // The invitation id comes from the booked side and the meeting from the displayed side.
        // Each emitted result replaces the displayed item through updateMeeting.
        scheduleBookedMeetingUseCase.accept(invitation.id, conflictPair.userMeeting)
            .catch { showFetchError(it) }
            .onEach(::updateMeeting)
            .launchIn(viewModelScope)
    }

    fun declineMeeting(meetingId: String) {
        val conflictPair = findConflictPairById(meetingId) ?: return
        val invitation = requireNotNull(conflictPair.bookedMeeting.invitation)

        // Mirrors acceptMeeting, with decline sent for the same invitation.
        scheduleBookedMeetingUseCase.decline(invitation.id, conflictPair.userMeeting)
            .catch { showFetchError(it) }
            .onEach(::updateMeeting)
            .launchIn(viewModelScope)
    }

    // BaseViewModel's members under the names this class uses.
    private val currentState get() = state
    /**
     * Thin aliases onto BaseViewModel members. These calls go through postState, while loading and
     * fetch failures go through setStateImmediate.
     */
    private fun updateState(state: TimeConflictUiState) = postState(state)
    private fun postStateImmediate(state: TimeConflictUiState) = setStateImmediate(state)
    private fun onEventLoaded(eventId: String) = setId(eventId)
    private fun repository() = repository
    private fun scheduler() = userSession
    private fun eventRepository() = eventRepository
    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        // Hands the subscription to the base class's disposable handling.
        disposable.addDisposable()
    }
}
