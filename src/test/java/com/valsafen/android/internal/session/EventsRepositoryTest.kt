/*
 * Exercises EventsRepository against an in-memory EventsDataSource. Observing an event fills a
 * cache that still answers when the source fails. Registering and marking attendance update that
 * cache and emit the event id. RegistrationTypeResolver maps event flags to a registration path.
 * The fake can be switched to throw, and it records every register call so its arguments can be
 * checked.
 */
package com.valsafen.android.internal.session

import com.valsafen.android.internal.f10.Event
import com.valsafen.android.internal.p50.RegistrationType
import com.valsafen.android.internal.p50.RegistrationTypeResolver
import com.valsafen.android.internal.x10.RegistrationResponse
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EventsRepositoryTest {

    private class FakeSource : EventsDataSource {
        /**
         * Keyed by event id. register replaces an entry with its attending copy.
         */
        val events = mutableMapOf<String, Event>()
        var failing = false
        val registrations = mutableListOf<Pair<String, Boolean>>()

        override suspend fun fetchEvent(eventId: String): Event {
            // While set, every fetch fails as a network error would.
            if (failing) throw IOException("offline")
            // An id that was never added throws instead of returning null.
            return events[eventId] ?: throw IllegalArgumentException("No event $eventId")
        }

        override suspend fun fetchAttendingEvents(): List<Event> = events.values.filter { it.isAttending }

        override suspend fun register(eventId: String, asAdmin: Boolean): RegistrationResponse {
            registrations += eventId to asAdmin
            // getValue throws NoSuchElementException for an id missing from events.
            events[eventId] = events.getValue(eventId).copy(isAttending = true)
            return RegistrationResponse(eventId, isAttending = true)
        }
    }

    @Test
    fun observeEventFetchesOnceAndFallsBackToTheCache() = runBlocking {
        val source = FakeSource().apply { events["e1"] = Event("e1", registrationOpen = true) }
        val repository = EventsRepository(source)
        assertNull(repository.getCachedEvent("e1"))

        // toList returns only because the flow completes, and exactly one emission is expected.
        assertEquals(listOf(Event("e1", registrationOpen = true)), repository.observeEvent("e1").toList())
        source.failing = true
        // With the source failing, observing still emits the cached event and completes without
        // throwing.
        assertEquals(listOf(Event("e1", registrationOpen = true)), repository.observeEvent("e1").toList())
        assertEquals(Event("e1", registrationOpen = true), repository.getCachedEvent("e1"))
    }

    @Test
    fun markAsAttendingUpdatesTheCacheAndReportsTheEvent() = runBlocking {
        val source = FakeSource().apply { events["e1"] = Event("e1", registrationOpen = true) }
        val repository = EventsRepository(source)
        // Fills the cache first, so markAsAttending has an entry to update.
        repository.observeEvent("e1").toList()
        // Subscribed before the calls below so the emission they cause is captured.
        val updates = repository.getUpdatedEventIds().test()

        repository.register("e1")
        repository.markAsAttending("e1")

        // assertValue passes only if exactly one value arrived, so register and markAsAttending
        // together emit "e1" once.
        updates.assertValue("e1")
        assertTrue(repository.getCachedEvent("e1")!!.isAttending)
        // register called without a second argument reaches the source with false.
        assertEquals(listOf("e1" to false), source.registrations)
    }

    @Test
    fun resolverPicksTheRegistrationPath() {
        val resolver = RegistrationTypeResolver()
        // An admin event resolves to Admin even though its registration is not open.
        assertEquals(RegistrationType.Admin("e"), resolver.resolve(Event("e", isAdmin = true)))
        // With no flags set there is no registration path, so resolve returns null.
        assertNull(resolver.resolve(Event("e")))
        assertEquals(
            RegistrationType.ExternalUrl("e", "https://tickets.example/e"),
            resolver.resolve(Event("e", registrationOpen = true, externalRegistrationUrl = "https://tickets.example/e")),
        )
        assertEquals(
            RegistrationType.EventUrl("e", "summit"),
            resolver.resolve(Event("e", slug = "summit", registrationOpen = true, registrationFormRequired = true)),
        )
        // Open registration with neither an external URL nor a required form falls through to
        // Direct.
        assertEquals(RegistrationType.Direct("e"), resolver.resolve(Event("e", registrationOpen = true)))
    }
}
