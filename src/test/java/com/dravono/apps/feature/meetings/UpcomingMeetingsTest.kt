/*
 * Runs the upcoming-meetings screen for user-1 at event-1 under Robolectric, against a fresh
 * CatalogHost per test. Each test starts the activity, polls with awaitTrue until the seeded
 * meetings appear among the Compose texts, and only then calls accept or decline on the screen's
 * own view model. Assertions check two things: the texts the screen shows, and what the store
 * returns when queried directly through the host's API client. That way a test catches an answer
 * the screen shows but never stored.
 */
package com.dravono.apps.feature.meetings

import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.composeTexts
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsActivity
import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's upcoming meetings at an event, and answering their invitations. */
@RunWith(RobolectricTestRunner::class)
class UpcomingMeetingsTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own host, and
     * tearDown closes it.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * The user, event and event-person ids must match the seeded data that the expected texts come
     * from.
     */
    private fun open(): UpcomingMeetingsActivity = host.start(
        UpcomingMeetingsActivity::class.java,
        UpcomingMeetingsActivity.createUserIntent(host.component.application, "user-1", "event-1", "event-person-1"),
    )

    /**
     * Keyed to the activity, the provider returns the view model the screen already uses, so calls
     * on it change what is shown.
     */
    private fun UpcomingMeetingsActivity.viewModel() = ViewModelProvider(this)[UpcomingMeetingsViewModel::class.java]

    /** The texts that the meeting list shows, in order. */
    private fun UpcomingMeetingsActivity.texts(): List<String> {
        // Lays the window out on every read, so the texts come from a laid-out tree after each
        // state change.
        host.layout(this)
        return composeTexts(window.decorView)
    }

    /**
     * Null while no snackbar is shown, because no view with the snackbar text id exists yet.
     */
    private fun UpcomingMeetingsActivity.snackbar(): String? =
        window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun storedStatus(meetingId: String): String? {
        // Reads the store straight through the API client, bypassing the screen, so a result
        // reflects what was saved.
        val items = host.component.apiClient.execute(
            "UpcomingMeetings", "query UpcomingMeetings { x }", JSONObject().put("eventId", "event-1"),
        ).getJSONObject("meetings").getJSONArray("items")
        // Null when no meeting has that id; a declined meeting reads this way because it leaves
        // the store.
        return (0 until items.length()).map { items.getJSONObject(it) }.firstOrNull { it.getString("id") == meetingId }?.getString("status")
    }

    @Test
    fun listsTheUsersUpcomingMeetingsByStart() {
        val activity = open()
        // The list is sorted by start time: the 10:45 meeting comes before the 11:15 one.
        host.awaitTrue("the meetings") { "Meeting with Alan Turing" in activity.texts() }
        // Times in the event's time zone (Paris); meeting-3 is not the user's.
        assertEquals(
            listOf(
                "Acme Robotics with Grace Hopper", "Wed 10 Mar, 10:45 - 11:30", "Grace Hopper", "Waiting for your answer",
                "Meeting with Alan Turing", "Wed 10 Mar, 11:15 - 11:45", "Alan Turing", "Accepted",
            ),
            activity.texts(),
        )
    }

    @Test
    fun acceptingAndDecliningAnInvitationChangeTheStore() {
        val activity = open()
        host.awaitTrue("the meetings") { "Waiting for your answer" in activity.texts() }

        activity.viewModel().acceptMeeting("meeting-2")
        // meeting-1 already reads Accepted, so a count of 2 means meeting-2's answer has reached
        // the screen.
        host.awaitTrue("the accepted meeting") { activity.texts().count { it == "Accepted" } == 2 }
        assertEquals("ACCEPTED", storedStatus("meeting-2"))
    }

    @Test
    fun aDeclinedInvitationLeavesTheList() {
        val activity = open()
        host.awaitTrue("the meetings") { "Waiting for your answer" in activity.texts() }

        activity.viewModel().declineMeeting("meeting-2")
        host.awaitTrue("the list without it") { "Acme Robotics with Grace Hopper" !in activity.texts() }
        // Null status means meeting-2 is no longer in the store at all.
        assertEquals(null, storedStatus("meeting-2"))
        assertTrue("Meeting with Alan Turing" in activity.texts())
    }

    @Test
    fun answeringAMeetingWithoutAnOpenInvitationFailsAndChangesNothing() {
        val activity = open()
        host.awaitTrue("the meetings") { "Accepted" in activity.texts() }

        // meeting-1 is already accepted, so it has no open invitation to decline.
        activity.viewModel().declineMeeting("meeting-1")
        host.awaitTrue("the error") { activity.snackbar() == "Meeting meeting-1 has no open invitation" }
        assertEquals("ACCEPTED", storedStatus("meeting-1"))
        assertTrue("Meeting with Alan Turing" in activity.texts())
    }
}
