package com.valsafen.android.internal.session

import com.valsafen.android.internal.f10.Event
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.x10.RegistrationResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Events the user opened, kept in memory, with their attendance; the data comes from
 * [EventsDataSource].
 */
@Singleton
class EventsRepository @Inject constructor(
    private val dataSource: EventsDataSource,
) : com.valsafen.android.internal.domain.EventsUseCase {
    private val events = ConcurrentHashMap<String, Event>()
    private val updatedIds = PublishSubject.create<String>().toSerialized()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getCachedEvent(eventId: String): Event? = events[eventId]?.copy(isDeviceTimezone = eventId in deviceTimezoneIds)

    /**
     * Fetches the event afresh and emits it once. When the fetch fails, the cached copy is
     * emitted instead if there is one, else the error is thrown.
     */
    fun observeEvent(eventId: String): Flow<Event> = flow {
        val event = try {
            fetch(eventId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            events[eventId] ?: throw e
        }
        emit(event)
    }

    /** Refreshes the cached event in the background; a failure is only logged. */
    fun loadEvent(eventId: String) {
        scope.launch {
            try {
                fetch(eventId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error(e, "Error loading event $eventId")
            }
        }
    }

    /** Caches the events the signed-in user attends and returns them. */
    suspend fun loadAttendingEvents(): List<Event> {
        val attending = dataSource.fetchAttendingEvents()
        attending.forEach { events[it.id] = it }
        return attending
    }

    suspend fun register(eventId: String): RegistrationResponse = dataSource.register(eventId, asAdmin = false)

    suspend fun registerAsAdmin(eventId: String): RegistrationResponse = dataSource.register(eventId, asAdmin = true)

    /**
     * Records that the user now attends the event. Emits the id on [getUpdatedEventIds], on the
     * caller's thread, each time it is marked (the fetch of an attendance refresh has cached the
     * attending event already).
     */
    fun markAsAttending(eventId: String) {
        val cached = events[eventId]
        if (cached != null) events[eventId] = cached.copy(isAttending = true)
        updatedIds.onNext(eventId)
    }

    /** Ids of events whose attendance changed through [markAsAttending]. */
    fun getUpdatedEventIds(): Observable<String> = updatedIds.hide()

    /** The event home's data (EventViewModel): fetched once on subscription; a fetch disposed before its answer ends quietly. */
    fun g(eventId: String?, eventSlug: String?): com.valsafen.android.internal.cq0.i0<com.valsafen.android.internal.x10.q> =
        com.valsafen.android.internal.cq0.i0.wrap(kotlinx.coroutines.rx3.rxSingle {
            val home = dataSource.fetchEventHome(eventId, eventSlug, eventId != null && eventId in deviceTimezoneIds)
            homes[home.id] = home
            com.valsafen.android.internal.x10.q(home)
        }.toObservable())

    /** The event's home as last fetched (its title and views), null before its home was opened. */
    fun getCachedHome(eventId: String): com.valsafen.android.internal.x10.t? = homes[eventId]

    private val homes = ConcurrentHashMap<String, com.valsafen.android.internal.x10.t>()

    /** Switches the event's dates between its own time zone and the device's, and returns its info again. */
    suspend fun e(eventId: String): com.valsafen.android.internal.f10.h? {
        if (!deviceTimezoneIds.remove(eventId)) deviceTimezoneIds.add(eventId)
        val home = dataSource.fetchEventHome(eventId, null, eventId in deviceTimezoneIds)
        homes[home.id] = home
        return home.info()
    }

    private val deviceTimezoneIds = ConcurrentHashMap.newKeySet<String>()

    /** The event the user opened last, null before any. */
    fun currentEventId(): String? = currentId

    @Volatile
    private var currentId: String? = null

    private suspend fun fetch(eventId: String): Event {
        val event = dataSource.fetchEvent(eventId)
        events[event.id] = event
        currentId = event.id
        return event
    }
}
