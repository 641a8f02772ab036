package com.dravono.apps.feature.meetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.feature.myvisits.meet.Place
import com.valsafen.android.internal.api.ApiException
import com.valsafen.android.internal.events.SingleLiveEvent
import com.valsafen.android.internal.feedback.Rating
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingdata.MeetingFetchedData
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingdata.ParticipantStatus
import com.valsafen.android.internal.meetingmodel.Participant
import com.valsafen.android.internal.navigation.Navigator
import com.valsafen.android.internal.presentation.MeetingAnalytics
import com.valsafen.android.internal.presentation.MeetingPresenter
import com.valsafen.android.internal.repository.MeetingRepository
import com.valsafen.android.internal.repository.NotificationCache
import com.valsafen.android.internal.state.MeetingViewState
import com.valsafen.android.internal.tracking.EventTracker
import com.valsafen.android.internal.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * One meeting: loads it with whether it overlaps the user's agenda, and answers, cancels or rates
 * it through the API, showing the meeting as it then stands.
 */
@Suppress("TooManyFunctions", "UnusedPrivateMember")
class MeetingViewModel(
    repository: ScreenDependencies,
    private val args: Args,
    private val useCase: NotificationCache,
    private val presenter: MeetingPresenter,
    private val viewState: MeetingViewState,
    private val navigator: Navigator,
    private val analytics: MeetingAnalytics,
    private val user: User,
    private val eventTracker: EventTracker,
) : BaseViewModel<MeetingState>(repository) {

    /** The meeting to show, and the host's page to manage it, if any. */
    data class Args(val meetingId: String, val manageMeetingUrl: String?)

    interface Factory {
        fun create(args: Args): MeetingViewModel
    }

    private val mutableEvents = SingleLiveEvent<MeetingEvent>()
    val meetingEvents: LiveData<MeetingEvent> = mutableEvents

    private val meeting: MeetingDetails? get() = viewState.data?.meeting()

    /** The rows on screen, once there are any. */
    private val shown: MeetingState.Data? get() = if (hasState) state as? MeetingState.Data else null

    /** A meeting that the API does not know for the viewer shows as empty; any other failure as an error. */
    fun loadMeeting() = show(presenter.meetings.getMeeting(args.meetingId), onError = {
        postState(if ((it as? ApiException)?.code == "NOT_FOUND") MeetingState.Empty else MeetingState.Error)
    })

    fun refresh() = loadMeeting()

    /** The conflict sheet's "Accept anyway": an open invitation is accepted as the page's Accept does; otherwise the meeting is loaded again. */
    fun onMeetingUpdated() = if (meeting?.invitationId != null) onAcceptClicked() else loadMeeting()

    fun onAcceptClicked() = respond(accept = true)

    /** An organizer who declines calls the meeting off (after asking); anyone else declines the invitation. */
    fun onDeclineClicked() {
        val meeting = meeting ?: return
        if (meeting.canCancel) onCancelMeetingClicked() else respond(accept = false)
    }

    fun onCancelMeetingClicked() = mutableEvents.postValue(MeetingEvent.ShowCancelMeetingConfirmation)

    fun onCancelMeeting() {
        val meeting = meeting ?: return
        show(presenter.meetings.cancelMeeting(meeting.meetingId))
    }

    fun onConfirmClicked() = onCancelMeeting()

    fun onFeedbackGiven(rating: Rating) {
        val meeting = meeting ?: return
        show(presenter.meetings.rateMeeting(meeting.meetingId, rating))
    }

    /** The viewer's own row opens the menu to change the answer; another person's opens the profile. */
    fun onParticipantClicked(personId: String) {
        val meeting = meeting ?: return
        val participant = meeting.participants().filterIsInstance<MeetingParticipant.User>()
            .firstOrNull { it.profile().id() == personId } ?: return
        if (participant.profile().userId() == user.id) {
            if (participant.status() != ParticipantStatus.PENDING) {
                mutableEvents.postValue(
                    MeetingEvent.ShowStatusChangeMenu(personId, meeting.title, participant.profile().headline, meeting.canCancel)
                )
            }
        } else {
            val row = shown?.items?.filterIsInstance<Participant>()?.firstOrNull { it.person.id == personId }
            row?.let { mutableEvents.postValue(MeetingEvent.OpenPersonProfile(it.person)) }
        }
    }

    fun onExhibitorClicked(exhibitorId: String) {
        val meeting = meeting ?: return
        mutableEvents.postValue(MeetingEvent.OpenExhibitorDetail(meeting.eventId, exhibitorId))
    }

    fun onTimeConflictClicked(showConflictWithActionButtons: Boolean) {
        val meeting = meeting ?: return
        mutableEvents.postValue(MeetingEvent.ShowTimeConflictSheet(meeting.eventId, meeting.meetingId, showConflictWithActionButtons))
    }

    fun onJoinClicked() {
        meeting?.place()?.url?.let { mutableEvents.postValue(MeetingEvent.OpenWebPage(it)) }
    }

    fun onManageMeetingClicked() {
        args.manageMeetingUrl?.let { mutableEvents.postValue(MeetingEvent.OpenWebPage(it)) }
    }

    /** A place that the venue map shows opens the map at it; a place with only a link opens that page. */
    fun onLocationClicked() {
        val meeting = meeting ?: return
        val place = meeting.place()
        val mapView = place.mapEventView
        when {
            mapView != null -> mutableEvents.postValue(MeetingEvent.OpenMap(meeting.eventId, Place(place.id ?: mapView.id, place.name.orEmpty())))
            place.url != null -> mutableEvents.postValue(MeetingEvent.OpenWebPage(place.url))
        }
    }

    /** The device calendar's new entry, filled with the meeting's title, place and times. */
    fun onAddToCalendarClicked() {
        val meeting = meeting ?: return
        val place = meeting.place()
        mutableEvents.postValue(
            MeetingEvent.AddToCalendar(
                com.valsafen.android.internal.c90.g0.CalendarEntry(
                    meeting.title, meeting.startsAt.toInstant().toEpochMilli(), meeting.endsAt.toInstant().toEpochMilli(), place.name ?: place.url, null,
                ),
            )
        )
    }

    /** The direct chat with the meeting's other person: its organizer, or the first other user taking part. */
    fun onMessageClicked() {
        val meeting = meeting ?: return
        val others = meeting.participants().filterIsInstance<MeetingParticipant.User>().filter { it.profile().userId() != user.id }
        val other = others.firstOrNull { it == meeting.organizer() } ?: others.firstOrNull()
        other?.profile()?.userId()?.let { mutableEvents.postValue(MeetingEvent.OpenChat(it)) }
    }

    // The API gives a meeting no link to share, so this is never called.
    fun onShareClicked() = Unit

    /** The direct chat with the participant [personId]. */
    fun onParticipantMessageClicked(personId: String) {
        val meeting = meeting ?: return
        val participant = meeting.participants().filterIsInstance<MeetingParticipant.User>().firstOrNull { it.profile().id() == personId }
        participant?.profile()?.userId()?.takeIf { it != user.id }?.let { mutableEvents.postValue(MeetingEvent.OpenChat(it)) }
    }

    private fun respond(accept: Boolean) {
        val meeting = meeting ?: return
        if (meeting.invitationId == null) {
            mutableEvents.postValue(MeetingEvent.ShowMessage("Meeting ${meeting.meetingId} has no open invitation"))
            return
        }
        show(presenter.meetings.respond(meeting, accept))
    }

    /** Shows the meeting that [source] gives, with whether it overlaps the user's agenda; a failure is told as a message. */
    private fun show(source: Flow<MeetingDetails>, onError: (Throwable) -> Unit = ::showFailure) {
        shown?.let { postState(it.copy(isLoading = true)) }
        viewModelScope.launch {
            runCatching {
                val details = source.first()
                setId(details.eventId)
                val conflict = useCase.getMeetingConflicts(details.eventId, details.meetingId).first().conflicts.isNotEmpty()
                MeetingFetchedData(details, conflict).also { viewState.data = it }
            }.onSuccess { data ->
                postState(presenter.present(data, args.manageMeetingUrl))
            }.onFailure(onError)
        }
    }

    private fun showFailure(throwable: Throwable) {
        shown?.let { postState(it.copy(isLoading = false)) }
        mutableEvents.postValue(MeetingEvent.ShowMessage(throwable.message ?: throwable.toString()))
    }
}
