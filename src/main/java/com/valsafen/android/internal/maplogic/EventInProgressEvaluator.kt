/*
 * Decides whether an event is running now or starts within the next day. It reads the event's
 * start and end times once and compares them with the current time.
 */
package com.valsafen.android.internal.maplogic

import com.valsafen.android.internal.u00.DateProvider
import com.valsafen.android.internal.event.EventRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class EventInProgressEvaluator @Inject constructor(
    private val eventRepository: EventRepository,
    private val dateProvider: DateProvider,
) {
    suspend fun isEventInProgressOrStartWithin24Hours(
        eventId: String,
    ): Boolean {
        // Only the first emission of the observed event is used, so the answer is a one-time
        // snapshot and does not follow later changes.
        val selectedEvent = eventRepository.observeEvent(eventId).first()
        val twentyFourHoursBeforeEvent = selectedEvent.startsAt.minusDays(1)
        val currentDate = dateProvider.now()
        // Both comparisons are strict, so a current time exactly one day before the start, or
        // exactly at the end, gives false.
        return currentDate.isAfter(twentyFourHoursBeforeEvent) &&
                currentDate.isBefore(selectedEvent.endsAt)
    }
}
