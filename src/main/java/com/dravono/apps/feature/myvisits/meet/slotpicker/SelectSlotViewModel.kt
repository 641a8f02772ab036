/*
 * Drives a slot-picking screen: it builds a calendar state, loads which dates in a month have
 * slots, and streams the slots of the selected day into the UI state. Every entry point goes
 * through withTimezone, which fetches the event's timezone setting once and caches it, so all
 * dates and windows are computed in that zone. Month loading and day loading each keep their own
 * Job, and the old Job is cancelled before a new one starts. A chosen slot, or one preselected in
 * initData, is sent as a navigation event through slotEvents.
 */
package com.dravono.apps.feature.myvisits.meet.slotpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.e70.e1
import com.valsafen.android.internal.fb0.j
import com.valsafen.android.internal.g30.c
import com.valsafen.android.internal.q30.d2
import com.valsafen.android.internal.q30.e2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * initData is supplied at creation through Factory, and every other dependency is injected.
 */
class SelectSlotViewModel @AssistedInject constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    @Assisted private val initData: com.valsafen.android.internal.fb0.h,
    private val shortDateFormatter: com.valsafen.android.internal.ab0.f,
    private val currentTimezoneSettingUseCase: com.valsafen.android.internal.g30.a,
    private val firstDayOfWeekProvider: com.valsafen.android.internal.ab0.d,
    private val slotsRepository: e2,
    private val timeZoneInfoGenerator: com.valsafen.android.internal.fb0.o,
    private val paginatedLoaderFactory: com.valsafen.android.internal.hb0.a,
    private val slotElementsConverter: com.valsafen.android.internal.fb0.m,
    private val participantsCountGenerator: com.valsafen.android.internal.za0.o,
) : BaseViewModel<j>(baseDependencies) {

    /**
     * Exposed read-only as slotEvents; navigation events are pushed with r().
     */
    private val _events: com.valsafen.android.internal.zu.b<SlotPickerScreen> =
        com.valsafen.android.internal.zu.b()
    val slotEvents: LiveData<SlotPickerScreen> = _events

    /**
     * Only the first initialize call bootstraps and emits the preselected slot; later calls only
     * call setId again.
     */
    private var isFirstLoad = true
    /**
     * Filled on the first withTimezone call and never reset here, so later calls reuse it without
     * fetching.
     */
    private var cachedTimezoneSetting: c? = null
    private var slotsJob: Job? = null
    private var dayJob: Job? = null
    /**
     * The latest day paginator, kept so cancelPagination can reach it.
     */
    private var paginator: com.valsafen.android.internal.n30.b<com.valsafen.android.internal.e30.e>? = null

    private companion object {
        /**
         * Page emissions closer together than 300 ms collapse into one, and only the latest list
         * is posted.
         */
        const val DEBOUNCE_MILLIS = 300L
    }

    fun initialize() {
        setId(initData.h())

        if (isFirstLoad) {
            bootstrap()
            // Runs whether or not the timezone fetch started by bootstrap has finished yet.
            emitPreselectedSlotIfAny()
            isFirstLoad = false
        }
    }

    /**
     * The first call made before the timezone is cached triggers the fetch, and the handler runs
     * once it returns.
     */
    fun onMonthChanged(newMonth: YearMonth) =
        withTimezone { timezone -> loadMonth(newMonth, timezone) }

    fun onDateChanged(newDay: LocalDate) =
        withTimezone { timezone -> onDaySelected(newDay, timezone) }


    fun onSlotSelected(slotId: String) {
        viewModelScope.launch {
            // If the repository returns null for this id, requireNotNull throws
            // IllegalArgumentException inside the coroutine.
            val slot = requireNotNull(slotsRepository.f(slotId))
            _events.r(
                SlotPickerScreen.OpenSelectPlaceScreen(
                    com.valsafen.android.internal.za0.h().a(requireEventId(), slot)
                )
            )
        }
    }

    fun cancelPagination() {
        paginator?.cancel()
    }


    private fun bootstrap() {
        withTimezone { timezone ->
            val selectedDate = initData.i().withZoneSameInstant(timezone.a()).toLocalDate()
            val selectedMonth = com.valsafen.android.internal.pv.a.f(selectedDate)
            val appointmentStartDate = initData.j().withZoneSameInstant(timezone.a()).toLocalDate()
            val firstDayOfWeek = firstDayOfWeekProvider.a()
            // The selected month comes from initData.i(), but the current month and the selected
            // date come from initData.j().
            val currentMonth = com.valsafen.android.internal.pv.a.f(appointmentStartDate)
            val calendarState = com.valsafen.android.internal.fb0.b(
                selectedMonth = selectedMonth,
                firstDayOfWeek = firstDayOfWeek,
                selectedDate = appointmentStartDate,
                currentMonth = currentMonth,
                slotsState = SlotsState.Loading,
                timeZoneInfo = null,
                toolbarTitle = shortDateFormatter.a(appointmentStartDate),
                subtitleProfileList = participantsCountGenerator.a(
                    initData.k().people.size,
                    initData.k().exhibitorCount
                )
            )

            // Posted first because loadMonth and onDaySelected copy from the current state.
            postState(j(calendarState))

            loadMonth(selectedMonth, timezone)

            onDaySelected(appointmentStartDate, timezone)
        }
    }

    private fun emitPreselectedSlotIfAny() {
        initData.l()?.let { selectedSlot ->
            _events.r(SlotPickerScreen.OpenSelectPlaceScreen(selectedSlot))
        }
    }

    private fun onDaySelected(
        date: LocalDate,
        timezoneSetting: c
    ) {
        // Slots are cleared right away so the previous day's list is not shown while the new day
        // loads.
        postState(
            state.copy(
                calendar = state.calendar.copy(
                    selectedDate = date,
                    toolbarTitle = shortDateFormatter.a(date)
                ),
                slots = emptyList()
            )
        )

        val startOfDay = toStartOfDay(date, timezoneSetting)
        // The end of the window is derived from the start by e1.a.
        val endOfDay = e1.a(startOfDay)

        val newPaginator = paginatedLoaderFactory.a(
            requireEventId(),
            com.valsafen.android.internal.v70.f(startOfDay, endOfDay),
            participantFilter,
            viewModelScope
        )

        // Cancelling the old collector stops the previous day's emissions from overwriting the new
        // day's slots.
        dayJob?.cancel()

        dayJob = newPaginator
            .j()
            .debounce(DEBOUNCE_MILLIS)
            .onEach { items ->
                postState(
                    state.copy(
                        slots = slotElementsConverter.a(
                            items,
                            timezoneSetting.a()
                        )
                    )
                )
            }
            .launchIn(viewModelScope)

        // Called only after the collector is attached.
        newPaginator.f()

        paginator = newPaginator
    }

    private fun loadMonth(
        monthToLoad: YearMonth,
        timezoneSetting: c
    ) {
        // The selected date is kept, and only the visible month and the loading flag change.
        val newCalendarState = state.calendar.copy(
            currentMonth = monthToLoad,
            slotsState = SlotsState.Loading
        )

        postState(state.copy(calendar = newCalendarState))

        // After rapid month switches, only the last request can post its result.
        slotsJob?.cancel()

        slotsJob = viewModelScope.launch {
            val calendarState = try {
                val slots = slotsRepository.i(
                    requireEventId(),
                    monthToLoad,
                    participantFilter,
                    timezoneSetting.a().id
                )

                state.calendar.copy(
                    currentMonth = monthToLoad,
                    slotsState = SlotsState.Loaded(
                        slots.map { it.f() }.toSet()
                    ),
                    timeZoneInfo = timeZoneInfoGenerator.a(timezoneSetting),
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so a Job cancelled by a newer month load does not post
                // Error.
                if (e is CancellationException) throw e
                // Any other failure still moves the calendar to the requested month, showing the
                // Error state.
                state.calendar.copy(
                    currentMonth = monthToLoad,
                    slotsState = SlotsState.Error
                )
            }

            // Copies the state as it is now, not as it was when the load began.
            postState(state.copy(calendar = calendarState))
        }
    }

    private fun toStartOfDay(
        date: LocalDate,
        timezoneSetting: c
    ): ZonedDateTime = if (date == LocalDate.now()) {
        // For today the window starts at the current time in the event zone, so earlier hours are
        // excluded. Note that LocalDate.now() uses the system default zone.
        ZonedDateTime.now(timezoneSetting.a())
    } else {
        date.atStartOfDay(timezoneSetting.a())
    }

    // Runs onReady with the cached timezone setting, fetching and caching it first when missing.
    private fun withTimezone(onReady: (c) -> Unit) {
        // When the setting is cached, onReady runs synchronously. Otherwise, each call made before
        // the first fetch completes launches its own fetch.
        cachedTimezoneSetting?.let { onReady(it) } ?: viewModelScope.launch {
            val timezoneSetting = currentTimezoneSettingUseCase.d(requireEventId())
            cachedTimezoneSetting = timezoneSetting
            onReady(timezoneSetting)
        }
    }

    /**
     * Rebuilt on every access; a null exhibitorId gives an empty list.
     */
    private val participantFilter: d2
        get() = d2(
            listOfNotNull(initData.k().exhibitorId),
            initData.k().people.map { it.personId },
        )

    @AssistedFactory
    interface Factory {
        fun create(initData: com.valsafen.android.internal.fb0.h): SelectSlotViewModel
    }

}
