package com.dravono.apps.feature.meetings.upcomingmeetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.bookedmeeting.BookedMeetingUseCase
import com.valsafen.android.internal.bookedmeeting.ParticipantBookedMeeting
import com.valsafen.android.internal.bookedmeeting.StatusSection
import com.valsafen.android.internal.bookedmeeting.showsActionButton
import com.valsafen.android.internal.converter.UserProfileBookedMeetingConverter
import com.valsafen.android.internal.events.SingleLiveEvent
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.meetingitem.UpcomingMeeting
import com.valsafen.android.internal.repository.MeetingRepository
import com.valsafen.android.internal.state.UpcomingMeetingsState
import com.valsafen.android.internal.upcoming.UpcomingMeetings
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@Suppress("TooManyFunctions")
class UpcomingMeetingsViewModel @AssistedInject constructor(
    baseDependencies: ScreenDependencies,
    private val meetingRepository: MeetingRepository,
    private val userProfileBookedMeetingConverter: UserProfileBookedMeetingConverter,
    private val bookedMeetingUseCase: BookedMeetingUseCase,
    @Assisted private val context: UpcomingMeetingActivityContext
) : BaseViewModel<UpcomingMeetingsState>(baseDependencies) {

    private var upcomingMeetings: UpcomingMeetings? = null

    private val mutableEvents = SingleLiveEvent<UpcomingMeetingEvent>()
    val meetingEvents: LiveData<UpcomingMeetingEvent> = mutableEvents

    fun onMeetingClick(meetingId: String) {
        mutableEvents.postValue(UpcomingMeetingEvent.OpenMeeting(meetingId, context.eventId))
    }

    override fun onStartObserving() {
        super.onStartObserving()
        setId(context.eventId)
        setState(UpcomingMeetingsState())
    }

    private fun setState(state: UpcomingMeetingsState) = postState(state)

    fun requestNavigateToPerson(personId: String) =
        mutableEvents.postValue(UpcomingMeetingEvent.NavigateToPerson(context.eventId, personId))

    fun requestNavigateToExhibitor(exhibitorId: String) =
        mutableEvents.postValue(UpcomingMeetingEvent.NavigateToExhibitor(context.eventId, exhibitorId))

    fun refresh() {
        setState(state.copy(isLoading = true))
        getFetchMeetingsFlow()
            .catch {
                showLoadingState()
            }
            .onEach { upcomingMeetings ->
                onMeetingsFetched(upcomingMeetings)
            }.launchIn(viewModelScope)
    }

    fun acceptMeeting(meetingId: String) {
        val meetingAction = findMeetingAction(meetingId = meetingId)
        bookedMeetingUseCase.accept(
            eventPersonId = meetingAction.eventPersonId,
            meeting = meetingAction.meeting
        ).catch { handleFetchFailed(it, "Error accepting meeting") }
            .onEach { updateMeeting(it) }
            .launchIn(viewModelScope)
    }

    fun respondToMeeting(meetingId: String) {
        val message = requireNotNull(meetingId.findMeetingById())
        if (message.isActionRequired) {
            handleActionButtonClick(meetingId = meetingId, showActionButton = true)
        } else {
            acceptMeeting(meetingId = meetingId)
        }
    }

    fun declineMeeting(meetingId: String) {
        val meetingAction = findMeetingAction(meetingId = meetingId)
        bookedMeetingUseCase.decline(eventPersonId = meetingAction.eventPersonId, meeting = meetingAction.meeting)
            .onCompletion {
                // reload the list only after a successful decline
                if (it == null) {
                    refresh()
                }
            }
            .catch { handleFetchFailed(it, "Error decline meeting") }
            .onEach {
                updateMeeting(it)
            }.launchIn(viewModelScope)
    }

    fun onMeetingDetailsClick(meetingId: String) {
        mutableEvents.postValue(
            UpcomingMeetingEvent.OpenMeeting(
                meetingId = meetingId,
                eventId = context.eventId
            )
        )
    }

    fun onMeetingStatusClick(meetingId: String, statusSection: StatusSection) {
        handleActionButtonClick(meetingId, statusSection.showsActionButton())
    }

    private fun handleActionButtonClick(meetingId: String, showActionButton: Boolean) {
        val message = meetingId.findMeetingById() ?: return
        mutableEvents.postValue(
            UpcomingMeetingEvent.ActionButton(
                showActionButton,
                message.details.meetingId,
                message.details.eventId
            )
        )
    }

    private fun getFetchMeetingsFlow(): Flow<UpcomingMeetings> {
        return when (val context = this.context) {
            is UpcomingMeetingActivityContext.Exhibitor -> {
                meetingRepository.getExhibitorMeetings(context.eventId, exhibitorId = context.exhibitorId)
            }
            is UpcomingMeetingActivityContext.User -> {
                meetingRepository.getUserMeetings(context.eventId, userId = context.userId)
            }
        }
    }

    private fun showLoadingState() {
        setState(state.copy(isLoading = false, content = UpcomingMeetingComponent.Loading))
    }

    private suspend fun onMeetingsFetched(upcomingMeetings: UpcomingMeetings) {
        this.upcomingMeetings = upcomingMeetings

        val meetingItems = when (upcomingMeetings) {
            is UpcomingMeetings.Exhibitor -> getExhibitorMeetingItems(upcomingMeetings)
            is UpcomingMeetings.User -> {
                val eventPersonId = when (val context = this.context) {
                    is UpcomingMeetingActivityContext.Exhibitor -> {
                        throw IllegalArgumentException("Exhibitor type doesn't have eventPersonId")
                    }
                    is UpcomingMeetingActivityContext.User -> {
                        context.eventPersonId
                    }
                }
                getUserMeetingItems(eventPersonId, upcomingMeetings)
            }
        }
        setState(state.copy(isLoading = false, content = meetingItems.toMeetingsState()))
    }

    private fun List<ParticipantBookedMeeting>.toMeetingsState(): UpcomingMeetingComponent {
        return if (isNotEmpty()) {
            UpcomingMeetingComponent.MeetingsList(items = this)
        } else {
            UpcomingMeetingComponent.Empty
        }
    }

    private suspend fun getExhibitorMeetingItems(
        upcomingMeetings: UpcomingMeetings.Exhibitor
    ): List<ParticipantBookedMeeting> {
        return upcomingMeetings.items.map { booked ->
            userProfileBookedMeetingConverter.convertExhibitorMeeting(
                exhibitorId = upcomingMeetings.exhibitorId,
                profileMeeting = booked.details,
                actionRequired = booked.isActionRequired,
                eventId = upcomingMeetings.eventId
            )
        }
    }

    private suspend fun getUserMeetingItems(
        eventPersonId: String,
        upcomingMeetings: UpcomingMeetings.User
    ): List<ParticipantBookedMeeting> {
        return upcomingMeetings.items.map { booked ->
            userProfileBookedMeetingConverter.convertUserMeeting(
                toUserId = upcomingMeetings.eventPersonId,
                profileMeeting = booked,
                eventPersonId = eventPersonId
            )
        }
    }

    private fun handleFetchFailed(throwable: Throwable, errorMessage: String) {
        mutableEvents.postValue(
            UpcomingMeetingEvent.ShowError(throwable.localizedMessage ?: errorMessage)
        )
    }

    private fun updateMeeting(bookedMeeting: ParticipantBookedMeeting) {
        val list = ((state.content as? UpcomingMeetingComponent.MeetingsList)?.items) ?: return

        val updatedList = list.map {
            if (it.id == bookedMeeting.id) {
                bookedMeeting
            } else {
                it
            }
        }
        setState(
            state.copy(content = UpcomingMeetingComponent.MeetingsList(updatedList))
        )
    }

    private fun getMeetingsList(upcomingMeetings: UpcomingMeetings): List<UpcomingMeeting> =
        when (upcomingMeetings) {
            is UpcomingMeetings.Exhibitor -> upcomingMeetings.items
            is UpcomingMeetings.User -> upcomingMeetings.items
        }

    private fun String.findMeetingById(): UpcomingMeeting? {
        return getMeetingsList(requireNotNull(upcomingMeetings)).firstOrNull { it.details.meetingId == this }
    }

    private fun findMeetingAction(meetingId: String): MeetingAction {
        val list = (state.content as UpcomingMeetingComponent.MeetingsList).items
        val meeting = list.first { it.id == meetingId }
        val eventPerson = requireNotNull(meetingId.findMeetingById()?.details?.eventPerson)
        return MeetingAction(eventPerson.id, meeting = meeting)
    }

    @AssistedFactory
    interface UpcomingMeetingsViewModelFactory {
        fun create(initData: UpcomingMeetingActivityContext): UpcomingMeetingsViewModel
    }
}
