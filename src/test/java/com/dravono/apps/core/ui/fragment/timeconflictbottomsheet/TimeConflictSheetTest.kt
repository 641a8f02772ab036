package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import android.view.View
import com.dravono.apps.android.R
import com.dravono.apps.feature.myvisits.MyVisitsActivity
import com.valsafen.android.internal.api.ApiException
import com.valsafen.android.internal.p60.OnClickNegativeButton
import com.valsafen.android.internal.p60.OnClickPositiveButton
import com.valsafen.android.internal.p60.OnDismiss
import com.valsafen.android.internal.repository.SessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The time conflict sheet, shown from a screen of the main activity as the app shows it. */
@RunWith(RobolectricTestRunner::class)
class TimeConflictSheetTest {
    /**
     * Rebuilt before every test, so the backend, the sign-in and the events the host fragment
     * collected never carry over from one test to the next.
     */
    private lateinit var host: ConflictSheetHost

    @Before
    fun setUp() {
        host = ConflictSheetHost()
    }

    /**
     * Closes the backend the host started.
     */
    @After
    fun tearDown() = host.close()

    @Test
    fun sessionSheetListsTheOverlappingAgendaAndReportsItsClose() {
        // The app started: the events the user attends are loaded, with the zone their times are shown in.
        host.activity
        // host.activity is lazy, so reading it runs the splash and then the main activity. The
        // wait idles the main looper until event-1 is in the events repository's cache, because
        // loading answers on background threads.
        host.awaitTrue("the user's events") { host.component.eventsRepository.getCachedEvent("event-1") != null }
        // session-2 is the session whose time slot the agenda is compared with.
        val sheet = host.show(TimeConflictBottomSheetFragment.newSessionConflict("event-1", "session-2"))

        assertEquals("This overlaps with your agenda", sheet.title)
        // Bookmarked sessions and meetings not declined that overlap 09:30-10:30, by start.
        assertEquals(
            listOf("Opening keynote", "Acme Robotics with Grace Hopper", "Sensors in the field", "Meeting with Alan Turing"),
            host.rows(sheet).map { it.first },
        )
        // Meetings are shown in the event's time zone (Europe/Paris).
        assertEquals("10:45 – 11:30", host.rows(sheet)[1].second)
        // For a session conflict the primary button keeps both entries and the secondary opens the
        // schedule, which the next test clicks.
        assertEquals("Keep both", sheet.button(R.id.time_conflict_primary).text)
        assertEquals("Open my schedule", sheet.button(R.id.time_conflict_secondary).text)

        // The close button reports a single OnDismiss to the host fragment and removes the sheet.
        sheet.button(R.id.time_conflict_close).performClick()
        host.idle()
        assertEquals(listOf(OnDismiss), host.hostFragment.reported)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun openMyScheduleOpensTheEventsMyVisitOnItsSchedule() {
        // The app started: the events the user attends are loaded.
        host.activity
        host.awaitTrue("the user's events") { host.component.eventsRepository.getCachedEvent("event-1") != null }
        val sheet = host.show(TimeConflictBottomSheetFragment.newSessionConflict("event-1", "session-2"))

        sheet.button(R.id.time_conflict_secondary).performClick()
        host.idle()

        // The sheet is hosted in the main activity, so the intent it starts is queued on that
        // activity's shadow.
        val opened = shadowOf(host.activity).nextStartedActivity
        assertEquals(MyVisitsActivity::class.java.name, opened.component!!.className)
        // The extras are read by key in this order, so one comparison checks event id, event title
        // and tab together.
        assertEquals(listOf("event-1", "Tech Summit", "SCHEDULE"), listOf("event_id", "title", "tab").map(opened::getStringExtra))
        assertFalse(sheet.isAdded)
    }

    // Meeting conflicts

    @Test
    fun meetingSheetActionsReportTheMeetingToTheHost() {
        // host.activity is not read first here, but hostFragment's lazy getter reads it, so the
        // app still starts. The first argument asks for the action buttons.
        val accept = host.show(TimeConflictBottomSheetFragment.newMeetingConflict(true, "event-1", "meeting-1"))
        // meeting-2 runs into meeting-1; session-2 is not in the agenda.
        assertEquals(listOf("Acme Robotics with Grace Hopper", "Sensors in the field"), host.rows(accept).map { it.first })
        assertEquals("Accept anyway", accept.button(R.id.time_conflict_primary).text)
        accept.button(R.id.time_conflict_primary).performClick()
        host.idle()
        assertFalse(accept.isAdded)

        // The primary action dismissed the first sheet, so a second one is shown for the cancel
        // action.
        val cancel = host.show(TimeConflictBottomSheetFragment.newMeetingConflict(true, "event-1", "meeting-1"))
        assertEquals("Cancel meeting", cancel.button(R.id.time_conflict_secondary).text)
        cancel.button(R.id.time_conflict_secondary).performClick()
        host.idle()

        // Both sheets report to the same host fragment. Its list holds exactly the positive then
        // the negative click, each with the meeting id, so the dismissals that followed the
        // actions reported no OnDismiss.
        assertEquals(
            listOf(OnClickPositiveButton("meeting-1"), OnClickNegativeButton("meeting-1")),
            host.hostFragment.reported,
        )
    }

    @Test
    fun meetingSheetAskedWithoutActionsHidesThem() {
        // With false the conflict rows are still listed, but the whole button area is hidden.
        val sheet = host.show(TimeConflictBottomSheetFragment.newMeetingConflict(false, "event-1", "meeting-1"))
        assertEquals(2, host.rows(sheet).size)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.time_conflict_buttons)!!.visibility)
    }

    // Row actions

    @Test
    fun acceptingAnInvitationFromItsRowAnswersItOnce() {
        val sheet = host.show(TimeConflictBottomSheetFragment.newSessionConflict("event-1", "session-2"))
        // An accepted meeting has no invitation to answer.
        assertEquals(
            View.GONE,
            host.row(sheet, "Meeting with Alan Turing").findViewById<View>(R.id.time_conflict_item_accept)!!.visibility,
        )
        // row scrolls the list through every position and picks the single row with this title.
        val accept = host.row(sheet, "Acme Robotics with Grace Hopper").findViewById<View>(R.id.time_conflict_item_accept)!!
        assertEquals(View.VISIBLE, accept.visibility)

        accept.performClick()
        // The row is looked up anew on each poll rather than reusing the view found before the
        // click, since the answer returns on a background thread.
        host.awaitTrue("the answered invitation") {
            host.row(sheet, "Acme Robotics with Grace Hopper").findViewById<View>(R.id.time_conflict_item_accept)!!.visibility == View.GONE
        }
        // The store has it answered: a second answer is refused.
        val error = assertThrows(ApiException::class.java) {
            host.component.apiClient.execute(
                "RespondToMeetingInvitation",
                "mutation RespondToMeetingInvitation { x }",
                JSONObject().put("invitationId", "invitation-meeting-2-user-1").put("accept", false),
            )
        }
        assertEquals("NOT_FOUND", error.code)
    }

    @Test
    fun theAgendaButtonTakesASessionOutOfTheAgenda() {
        val sheet = host.show(TimeConflictBottomSheetFragment.newSessionConflict("event-1", "session-2"))
        // A lambda, so each read finds the row again. The keynote is bookmarked in the seed data,
        // so its attend button starts checked.
        val button = { host.row(sheet, "Opening keynote").findViewById<com.dravono.apps.core.ui.utils.SparkButton>(R.id.attendButton)!! }
        assertEquals(true, button().isChecked)

        button().performClick()
        // Reads session-2's conflicts straight from the API, blocking on the flow's first
        // emission. Four rows were shown, so three means the keynote's bookmark is gone from the
        // store.
        val left = { runBlocking { SessionUseCase(host.component.apiClient).getSessionConflicts("event-1", "session-2").first() } }
        host.awaitTrue("the removed bookmark") { left().conflicts.size == 3 }
        assertEquals(false, button().isChecked)
    }

    @Test
    fun aSessionTheBackendDoesNotKnowShowsTheEmptySheetAndTheError() {
        // session-9 is not in the seeded data, so loading fails. The sheet shows its empty title,
        // hides list and buttons, and toasts the error.
        val sheet = host.show(TimeConflictBottomSheetFragment.newSessionConflict("event-1", "session-9"))

        assertEquals("No time conflicts", sheet.title)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.time_conflict_list)!!.visibility)
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.time_conflict_buttons)!!.visibility)
        assertEquals("The conflicts could not be loaded", ShadowToast.getTextOfLatestToast())
    }
}
