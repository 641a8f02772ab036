package com.valsafen.android.internal.session

import com.valsafen.android.internal.f10.Event
import com.valsafen.android.internal.x10.RegistrationResponse

/**
 * The backend side of [EventsRepository], implemented by the API client. Calls must be safe to
 * make from the main thread (switch dispatchers inside) and throw on failure.
 */
interface EventsDataSource {

    suspend fun fetchEvent(eventId: String): Event

    /** The events the signed-in user attends. */
    suspend fun fetchAttendingEvents(): List<Event>

    /** Registers the signed-in user; [asAdmin] joins as one of the event's administrators. */
    suspend fun register(eventId: String, asAdmin: Boolean): RegistrationResponse

    /** The event home's data, by id or else by slug; [isDeviceTimezone] is the user's choice of time zone. */
    suspend fun fetchEventHome(eventId: String?, eventSlug: String?, isDeviceTimezone: Boolean): com.valsafen.android.internal.x10.t =
        throw UnsupportedOperationException("No event home source")
}
