package com.valsafen.android.internal.contacts2

import com.valsafen.android.internal.session.EventsRepository
import kotlinx.coroutines.flow.first

/** Whether badges can be scanned at an event: only by those who attend it. */
class o(private val eventsRepository: EventsRepository) {
    suspend fun d(eventId: String): Boolean = eventsRepository.observeEvent(eventId).first().isAttending
}
