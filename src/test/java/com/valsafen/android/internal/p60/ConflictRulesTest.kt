/*
 * Builds UserAgendaConflictDomainToUiModelConverter over an in-memory events source in which every
 * event has the Europe/Paris zone. The first test checks that meeting and session conflicts become
 * ScheduleItem rows, in input order, carrying that zone. The timezone use case reads through
 * EventsRepository, so the event is observed once before converting. The second test checks
 * ConflictDiffCallback: an equal copy is the same item, but the contents differ when any field
 * differs.
 */
package com.valsafen.android.internal.p60

import com.valsafen.android.internal.agenda.AgendaMeeting
import com.valsafen.android.internal.agenda.UserAgendaConflict
import com.valsafen.android.internal.f10.Event
import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.valsafen.android.internal.schedule.ScheduleBookedMeeting
import com.valsafen.android.internal.schedule.ScheduleItem
import com.valsafen.android.internal.session.EventsDataSource
import com.valsafen.android.internal.session.EventsRepository
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import com.valsafen.android.internal.x10.RegistrationResponse
import com.valsafen.android.internal.y40.ScheduleMeetingCreator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.ZoneId

/** The rules that turn agenda conflicts into the sheet's rows and compare rows. */
class ConflictRulesTest {
    /**
     * fetchEvent returns an event with the Paris zone for any id it is given.
     */
    private val events = EventsRepository(object : EventsDataSource {
        override suspend fun fetchEvent(eventId: String) = Event(eventId, timezone = "Europe/Paris")
        override suspend fun fetchAttendingEvents() = emptyList<Event>()
        override suspend fun register(eventId: String, asAdmin: Boolean) = RegistrationResponse(eventId, isAttending = true)
    })
    private val timezone = GetCurrentTimezoneSettingUseCase(events)
    private val converter = UserAgendaConflictDomainToUiModelConverter(SessionDomainToUiDataConverter(timezone), ScheduleMeetingCreator(timezone))
    private val nine = Instant.parse("2027-03-10T09:00:00Z")
    private val ten = Instant.parse("2027-03-10T10:00:00Z")
    private val session = Program("session-1", "event-1", "Keynote", nine, ten, isBookmarked = true)

    private fun meeting(id: String, invitation: String?) =
        AgendaMeeting(id, "Meeting $id", nine, ten, invitation?.let { AgendaMeeting.Invitation(it) })

    @Test
    fun conflictsBecomeRowsInTheirOrderInTheEventsZone() {
        val rows = runBlocking {
            // Collects the event flow to its end, so the repository holds event-1 and its zone
            // before convert reads it.
            events.observeEvent("event-1").collect {}
            converter.convert(
                "event-1",
                listOf(
                    UserAgendaConflict.Meeting(meeting("m-1", "invitation-1")),
                    UserAgendaConflict.Session(session),
                    UserAgendaConflict.Meeting(meeting("m-2", null)),
                ),
            )
        }

        // invitationPending is true only for m-1, which has an invitation. The session row is the
        // same Program with its zone set to the event's.
        assertEquals(
            listOf(
                ScheduleItem.Meeting(ScheduleBookedMeeting("m-1", "Europe/Paris", "Meeting m-1", nine, ten, invitationPending = true)),
                ScheduleItem.Program(session.copy(zone = ZoneId.of("Europe/Paris"))),
                ScheduleItem.Meeting(ScheduleBookedMeeting("m-2", "Europe/Paris", "Meeting m-2", nine, ten, invitationPending = false)),
            ),
            rows,
        )
        // No conflicts give no rows.
        assertEquals(emptyList<ScheduleItem>(), runBlocking { converter.convert("event-1", emptyList()) })
    }

    @Test
    fun rowsAreTheSameOnlyWhenEveryFieldIs() {
        val diff = ConflictDiffCallback()
        val row = ScheduleItem.Program(session)
        // An equal copy of the session counts as the same item.
        assertTrue(diff.areItemsTheSame(row, ScheduleItem.Program(session.copy())))
        // Changing only isBookmarked makes the contents differ.
        assertFalse(diff.areContentsTheSame(row, ScheduleItem.Program(session.copy(isBookmarked = false))))
    }
}
