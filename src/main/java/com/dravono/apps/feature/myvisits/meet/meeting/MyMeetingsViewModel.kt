package com.dravono.apps.feature.myvisits.meet.meeting

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.model.AppConfig
import com.valsafen.android.internal.bookedmeeting.BookedMeeting
import com.valsafen.android.internal.bookedmeeting.BookedMeetingUseCase
import com.valsafen.android.internal.util.repeatItem
import com.valsafen.android.internal.repository.ConfigRepository
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.fx0.c
import com.valsafen.android.internal.listing.PagedListViewModel
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.meetingdata.HostMeeting
import com.valsafen.android.internal.meetingdata.HostMeetingItem
import com.valsafen.android.internal.dayheader.DisplayItem
import com.valsafen.android.internal.dayheader.Header
import com.valsafen.android.internal.meetinglist.LoadingPlaceholder
import com.valsafen.android.internal.dayheader.MeetingItemConverter
import com.valsafen.android.internal.dayheader.MeetingItemListWithHeadersGenerator
import com.valsafen.android.internal.dayheader.MeetingSlot
import com.valsafen.android.internal.dayheader.MeetingWrapper
import com.valsafen.android.internal.dayheader.MyMeetingsViewState
import com.valsafen.android.internal.dayheader.ToggleButtonState
import com.valsafen.android.internal.paging.Page
import com.valsafen.android.internal.repository.MeetingRepository
import com.valsafen.android.internal.repository.SlotsRepository
import com.valsafen.android.internal.session.SessionDataSource
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import com.valsafen.android.internal.timezone.TimezoneSetting
import com.valsafen.android.internal.yq0.r
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MyMeetingsViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val stateManager: SessionDataSource,
    private val configRepository: ConfigRepository,
    private val slotsRepository: SlotsRepository,
    private val preferencesManager: PreferencesManager,
    private val bookedMeetingUseCase: BookedMeetingUseCase,
    private val meetingItemConverter: MeetingItemConverter,
    private val meetingRepository: MeetingRepository,
    private val listWithHeadersGenerator: MeetingItemListWithHeadersGenerator,
    private val getCurrentTimezoneSettingUseCase: GetCurrentTimezoneSettingUseCase,
) : PagedListViewModel<DisplayItem, MyMeetingsViewState>(baseDependencies) {

    private var exhibitorId: String? = null
    private var timezoneSetting: TimezoneSetting? = null
    private var appConfig: AppConfig? = null

    private var logoUrl: String? = null

    private var slotsByDay: Map<LocalDate?, List<DisplayItem>> = emptyMap()
    private val meetingsById = ConcurrentHashMap<String, HostMeeting>()

    private var meetingCount: Int = 0
    private val pendingMeetingIds = HashSet<String>()

    private val actionSubject = SingleLiveEvent<MyMeetingsAction>()

    val actions: LiveData<MyMeetingsAction> = actionSubject

    private val emptyState = MyMeetingsViewState(items = emptyList())

    override fun getInitialState(): MyMeetingsViewState = emptyState

    val isHideEmptySlots: Boolean
        get() = preferencesManager.myMeetingsHideEmptySlots

    override fun onCreate() {
        super.onCreate()
        val appConfigSingle = configRepository.appConfig.subscribeOn(schedulers.io())
        addDisposable(appConfigSingle.r({ Logger.error(it) }, { appConfig = it }))
        observeMeetingStatusChanges()
    }

    override fun fetchItems(): i0<Page<DisplayItem>> =
        meetingRepository.getMyMeetings(eventId)
            .j2 { meetingsData ->
                logoUrl = meetingsData.exhibitor?.logoUrl?.let { resolveWebUrl(it) }
                exhibitorId = meetingsData.exhibitor?.id
            }
            .c2 { loadExhibitorCount(exhibitorId) }
            .Q2 { data ->
                c {
                    val setting = timezoneSetting
                        ?: getCurrentTimezoneSettingUseCase(data.eventId).also { timezoneSetting = it }
                    storeHostMeetings(data.hostMeetings)
                    meetingItemConverter.convert(data, setting)
                }
            }

    override fun showLoading() {
        super.showLoading()
        val placeholders = repeatItem(LoadingPlaceholder, 7)
        setStateImmediate(MyMeetingsViewState(placeholders, logoUrl, meetingCount, isRefreshing))
    }

    override fun onItemsLoaded(items: List<DisplayItem>) {
        setStateImmediate(
            MyMeetingsViewState(
                items = items,
                logoUrl = this.logoUrl,
                meetingsCount = this.meetingCount,
            )
        )
    }

    override fun onLoadError(throwable: Throwable) {
        Logger.error(throwable, "Error fetching my meetings!")
        val message = errorMessageProvider.getErrorMessage(throwable)

        val currentItems = state.items.filter { it !is LoadingPlaceholder }
        setStateImmediate(
            MyMeetingsViewState(
                items = currentItems,
                logoUrl = this.logoUrl,
                meetingsCount = this.meetingCount,
                isInitialized = false,
                errorMessage = message
            )
        )
    }

    override fun transformItems(
        current: List<DisplayItem>,
        new: List<DisplayItem>
    ): List<DisplayItem> {
        slotsByDay = new.groupBy { it.timestamp?.toLocalDate() }

        return buildDisplayItems()
    }

    private fun loadExhibitorCount(exhibitorId: String?) {
        if (exhibitorId == null) return
        meetingRepository.getExhibitorMeetingCount(exhibitorId, eventId)
            .catch { showError(it) }
            .onEach(::updateMeetingCount)
            .launchIn(viewModelScope)
    }

    fun requestConflictDetails(
        meetingId: String,
        showConflictWithActionButtons: Boolean
    ) {
        val meeting = findMeetingById(meetingId)
        val conflictingMeetingId = meeting.meeting.conflictingMeetingId
        val meetingId = meeting.meeting.id
        actionSubject.send(
            MyMeetingsAction.ShowConflict(
                showConflictWithActionButtons,
                meetingId,
                conflictingMeetingId,
            )
        )
    }

    fun onConflictClicked(meetingId: String) {
        val meeting = findMeetingById(meetingId)
        val conflictingMeetingId = meeting.meeting.conflictingMeetingId
        val hostMeetingId = meeting.meeting.id
        actionSubject.send(MyMeetingsAction.OpenMeetingConflict(hostMeetingId, conflictingMeetingId))
    }

    fun onAcceptRequested(meetingId: String) {
        val meetingEntry = findMeetingItem(meetingId) ?: return
        if (meetingEntry.hostMeeting.hasConflict) {
            requestConflictDetails(meetingId = meetingId, showConflictWithActionButtons = true)
        } else {
            acceptMeeting(meetingId)
        }
    }

    fun setHideEmptySlots(value: Boolean) {
        preferencesManager.myMeetingsHideEmptySlots = value
        if (!isLoading) {
            setStateImmediate(MyMeetingsViewState(buildDisplayItems(), logoUrl, meetingCount))
        }
    }

    fun toggleDayAvailability(header: Header) {
        val daySlots = slotsByDay[header.date] ?: return

        if (!stateManager.isConnected()) {
            setStateImmediate(state.copy(errorMessage = errorMessageProvider.getNoConnectionMessage()))
            return
        }

        val updatedAvailable = header.buttonState.availabilityFromToggle ?: return
        val updatedSlots = daySlots.map {
            (it as? MeetingSlot)?.copy(isAvailable = updatedAvailable) ?: it
        }
        replaceDaySlots(header.date, updatedSlots, null)

        viewModelScope.launch {
            runCatching {
                slotsRepository.updateDayAvailability(eventId, header.date, updatedAvailable)
            }.onFailure { error ->
                handleDayUpdateError(error, header.date, daySlots)
            }
        }
    }

    fun toggleSlot(slot: MeetingSlot) {
        if (!stateManager.isConnected()) {
            setStateImmediate(state.copy(errorMessage = errorMessageProvider.getNoConnectionMessage()))
            return
        }

        val updatedSlot = slot.toggleAvailability()
        applySlotUpdate(updatedSlot, errorMessage = null)

        viewModelScope.launch {
            runCatching {
                slotsRepository.updateSlotAvailability(eventId, slot.id, updatedSlot.isAvailable)
            }.onFailure { error ->
                handleSlotUpdateError(error, slot)
            }
        }
    }

    fun declineMeeting(meetingId: String) {
        val meetingEntry = findMeetingItem(meetingId) ?: return
        val icsFileURL = requireNotNull(meetingEntry.hostMeeting.meeting.icsFile).url
        bookedMeetingUseCase.decline(icsFileURL, meetingEntry.item.meeting)
            .onStart { pendingMeetingIds.add(meetingId) }
            .onCompletion { cause ->
                pendingMeetingIds.remove(meetingId)
                if (cause == null) {
                    refresh()
                }
            }
            .catch { showError(it) }
            .onEach(::applyMeetingUpdate)
            .launchIn(viewModelScope)
    }

    fun acceptMeeting(meetingId: String) {
        val meetingEntry = findMeetingItem(meetingId) ?: return
        val icsFileURL = requireNotNull(meetingEntry.hostMeeting.meeting.icsFile).url
        bookedMeetingUseCase.accept(icsFileURL, meetingEntry.item.meeting)
            .onStart { pendingMeetingIds.add(meetingId) }
            .onCompletion { pendingMeetingIds.remove(meetingId) }
            .catch { showError(it) }
            .onEach(::applyMeetingUpdate)
            .launchIn(viewModelScope)
    }

    fun reloadForEvent(eventId: String) {
        setEventId(eventId)
    }

    private fun observeMeetingStatusChanges() {
        viewModelScope.launch {
            meetingRepository.meetingStatusChanges()
                .filter { meetingId -> meetingId !in pendingMeetingIds }
                .collect { refresh() }
        }
    }

    private val ToggleButtonState.availabilityFromToggle: Boolean?
        get() = when (this) {
            ToggleButtonState.MAKE_ALL_UNAVAILABLE -> false
            ToggleButtonState.MAKE_ALL_AVAILABLE -> true
            ToggleButtonState.HIDE -> null
        }

    private fun findMeetingItem(id: String): MeetingEntry? {
        val item = state.items
            .filterIsInstance<MeetingWrapper>()
            .find { it.meeting.details.meetingId == id }
        val hostMeeting = meetingsById[id] ?: return null
        return item?.let { MeetingEntry(hostMeeting, it) }
    }

    private fun findMeetingById(id: String): HostMeeting = requireNotNull(meetingsById[id])

    private fun resolveWebUrl(url: String): String {
        val domain = appConfig?.teamWebDomain ?: return url
        return Uri.parse(url)
            .buildUpon()
            .authority(domain)
            .build()
            .toString()
    }

    private fun storeHostMeetings(meetings: List<HostMeetingItem>) {
        for (item in meetings) {
            val hostMeeting = item.hostMeeting ?: continue
            meetingsById[hostMeeting.meeting.id] = hostMeeting
        }
    }

    private fun buildDisplayItems(): List<DisplayItem> =
        listWithHeadersGenerator.generateItemList(slotsByDay, isHideEmptySlots)

    private fun handleDayUpdateError(
        error: Throwable,
        date: LocalDate,
        originalSlots: List<DisplayItem>
    ) {
        Logger.error(error, "Error updating day!")
        replaceDaySlots(date, originalSlots, errorMessage = errorMessageProvider.getErrorMessage(error))
    }

    private fun showError(throwable: Throwable) {
        Logger.error(throwable)
        val message = errorMessageProvider.getErrorMessage(throwable)
        setStateImmediate(state.copy(errorMessage = message))
    }

    private fun handleSlotUpdateError(
        error: Throwable,
        slot: MeetingSlot
    ) {
        Logger.error(error, "Error updating meeting slot; $slot")
        applySlotUpdate(slot, errorMessage = errorMessageProvider.getErrorMessage(error))
    }

    private fun replaceDaySlots(
        date: LocalDate,
        items: List<DisplayItem>,
        errorMessage: String? = null
    ) {
        if (!slotsByDay.containsKey(date)) return
        slotsByDay = slotsByDay + (date to items)

        setStateImmediate(
            MyMeetingsViewState(
                items = buildDisplayItems(),
                logoUrl = logoUrl,
                meetingsCount = meetingCount,
                errorMessage = errorMessage,
            )
        )
    }

    private fun applySlotUpdate(
        updatedSlot: MeetingSlot,
        errorMessage: String? = null
    ) {
        slotsByDay = slotsByDay.mapValues { (_, items) ->
            items.map { item ->
                if (item is MeetingSlot && item.id == updatedSlot.id) {
                    updatedSlot
                } else {
                    item
                }
            }
        }
        setStateImmediate(
            MyMeetingsViewState(
                items = buildDisplayItems(),
                logoUrl = logoUrl,
                meetingsCount = meetingCount,
                errorMessage = errorMessage,
            )
        )
    }

    private fun updateMeetingCount(count: Int) {
        meetingCount = count
        setStateImmediate(state.copy(meetingsCount = meetingCount))
    }

    private fun applyMeetingUpdate(meeting: BookedMeeting) {
        slotsByDay = slotsByDay.mapValues { (_, items) ->
            items.map { item ->
                if (item is MeetingWrapper && item.meeting.details.meetingId == meeting.details.meetingId) {
                    item.copy(meeting = meeting)
                } else {
                    item
                }
            }
        }
        setStateImmediate(
            state.copy(
                items = buildDisplayItems(),
            )
        )
    }
}
