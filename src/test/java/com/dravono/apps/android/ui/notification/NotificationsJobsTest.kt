/*
 * Drives the main activity through the activity feed, opened from the notifications deep link with
 * a seeded user signed in. Helpers find the feed fragment inside the navigation host, flatten each
 * visible row to its texts, and query the backend for an activity's seen flag, so a test can check
 * both the screen and the stored state after a tap. Loading, clicks and saves finish
 * asynchronously, so each test waits with awaitTrue. idle() only drains the main looper's queue.
 */
package com.dravono.apps.android.ui.notification

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.data.model.SelfUser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.model.SessionRateActivity
import com.valsafen.android.internal.notification.ActivityItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The activity feed, opened by the app's notifications link as a notification tap opens it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest {
    /**
     * As a JUnit rule it wraps each test. backend, app and component are getters, not stored
     * values, so each use reads them afresh instead of once when the class is built.
     */
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    @Before
    fun startBackend() {
        // Runs before any test builds MainActivity, so the activity starts with this user already
        // signed in.
        signInSeedUser(backend, component, SelfUser("user-1", "Ada", "Lovelace"))
    }

    /**
     * Runs tasks already due on the main looper without moving the clock. Delayed work and work
     * off the main thread are not waited for, which is why the tests pair it with awaitTrue.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The feed is a child of the primary navigation fragment. single() fails if no
     * NotificationsFragment or several are attached, so the call also asserts that exactly one
     * feed is present.
     */
    private fun MainActivity.feed(): NotificationsFragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()

    /** The texts of each row of the feed's list, row by row. */
    private fun MainActivity.rows(): List<List<String>> {
        // The feed's list view; every row read below comes from its attached children.
        val list = feed().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Hidden views and their whole subtrees give nothing and blank texts are dropped. Groups
        // are walked depth first, so a row's list follows the order of its visible texts in the
        // view tree.
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Only rows laid out right now are read, so rows past the visible window are absent; the
        // first test therefore waits for at least three rows rather than all seven.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun activitySeen(id: String): Boolean {
        // Fetches page 0 of up to 20 notifications straight through the api client, bypassing the
        // UI, so the result shows what the backend stored.
        val feed = component.apiClient.execute("Notifications", "query Notifications { x }", JSONObject().put("page", 0).put("pageSize", 20))
        val activities = feed.getJSONObject("notifications").getJSONArray("activities")
        // single() fails if the id is missing from that page or appears twice.
        return (0 until activities.length()).map { activities.getJSONObject(it) }.single { it.getString("id") == id }.getBoolean("seen")
    }

    @Test
    fun theFeedGroupsRequestsAndActivitiesAndOpeningOneMarksItSeenAndLowersTheBadge() {
        // setup() runs create, start and resume on the activity built from the notifications link.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse("dravono://notifications")))
            .setup().get()
        idle()
        // Checks that the deep link reached the tracked destination before the test waits for the
        // feed's contents.
        assertEquals(R.id.primary_tracked_destination, Navigation.findNavController(main, R.id.nav_host_container).currentDestination?.id)
        // Waits for both the adapter's seven items and three laid-out rows, since loading and
        // layout finish at different times.
        awaitTrue("the feed") { main.feed().adapter.items.size == 7 && main.rows().size >= 3 }

        // A lambda, so each call reads the adapter's current items, which change after the click
        // below.
        val ids = { main.feed().adapter.items.map { it.id } }
        // Seven items: the pending-requests group, then the new header with three activities, then
        // the earlier header with one.
        assertEquals(
            listOf("pending_requests", "header_new", "activity-2", "activity-1", "activity-4", "header_earlier", "activity-3"),
            ids(),
        )
        val rows = main.rows()
        assertEquals(listOf("Pending requests", "2 pending requests, 1 new", "Connection requests (1)", "Meeting requests (1)"), rows[0])
        assertEquals(listOf("New"), rows[1])
        assertEquals("How was Sensors in the field?", rows[2].first())
        // getBadge gives null while no badge is set, so the await keeps polling until a number
        // appears.
        val badge = { main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getBadge(R.id.notifications)?.number }
        awaitTrue("the unread badge") { badge() == 3 }

        // Opening the session reminder follows its link and moves it to the seen ones.
        val reminder = main.feed().adapter.items.indexOfFirst { it.id == "activity-1" }
        // Scrolling first gives the row a view holder; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        val list = main.feed().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollToPosition(reminder)
        idle()
        list.findViewHolderForAdapterPosition(reminder)!!.itemView.performClick()
        // The backend's seen flag shows the tap was handled, and only then is the started activity
        // read.
        awaitTrue("the activity seen on the backend") { activitySeen("activity-1") }
        assertEquals("dravono://event/event-1/session/session-1", shadowOf(app).nextStartedActivity.dataString)
        // activity-1 has moved under the earlier header, ahead of activity-3; the other items keep
        // their order.
        assertEquals(
            listOf("pending_requests", "header_new", "activity-2", "activity-4", "header_earlier", "activity-1", "activity-3"),
            ids(),
        )

        // After navigating up, the badge must drop by one, from 3 to 2.
        main.onSupportNavigateUp()
        awaitTrue("the lower badge") { badge() == 2 }
    }

    /** The feed opened from its link, with the meeting activity's (activity-4) row scrolled into view. */
    private fun feedAtTheMeetingActivity(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse("dravono://notifications")))
            .setup().get()
        // Unlike the first test this waits only on the item count; the scroll and idle below make
        // the needed row exist.
        awaitTrue("the feed") { main.feed().adapter.items.size == 7 }
        // indexOfFirst gives -1 if activity-4 is absent, and the holder lookup then fails on the
        // !!.
        val meeting = main.feed().adapter.items.indexOfFirst { it.id == "activity-4" }
        val list = main.feed().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollToPosition(meeting)
        idle()
        return main to list.findViewHolderForAdapterPosition(meeting)!!.itemView
    }

    @Test
    fun aMeetingActivitysTimeConflictOpensTheConflictSheet() {
        val (main, row) = feedAtTheMeetingActivity()
        row.findViewById<View>(R.id.timeConflictButton)!!.performClick()
        idle()
        // The sheet is looked for in the feed's child fragment manager, not the activity's, and
        // must be there exactly once.
        val sheet = main.feed().childFragmentManager.fragments.filterIsInstance<TimeConflictBottomSheetFragment>().single()
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun aMeetingActivitysJoinCallOpensTheMeetingsCall() {
        feedAtTheMeetingActivity().second.findViewById<View>(R.id.meetingCallButton)!!.performClick()
        // Peeking leaves the intent queued, so nextStartedActivity on the next line still returns
        // it.
        awaitTrue("the call") { shadowOf(app).peekNextStartedActivity() != null }
        val call = shadowOf(app).nextStartedActivity
        // Action and data are compared as one pair, so a failure reports both.
        assertEquals(Intent.ACTION_VIEW to "https://meet.example.com/meeting-2", call.action to call.dataString)
    }

    @Test
    fun aRatingGoesToTheBackend() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse("dravono://notifications")))
            .setup().get()
        awaitTrue("the feed") { main.feed().adapter.items.size == 7 }
        // The only SessionRateActivity among the feed's ActivityItems; single() fails if there are
        // none or several.
        val prompt = main.feed().adapter.items.filterIsInstance<ActivityItem>().map { it.currentActivity }
            .filterIsInstance<SessionRateActivity>().single()

        // Calls the fragment's rating handler directly with 4 stars rather than tapping a control.
        main.feed().onRatingSubmitted(prompt, 4f)
        // activity-2 is the rating prompt in this feed; the backend marks it seen once the rating
        // is saved.
        awaitTrue("the saved rating") { activitySeen("activity-2") }
        // The row must show rating 4 and no longer be submitting, so the wait also covers the UI
        // finishing its save.
        awaitTrue("the rated row") {
            main.feed().adapter.items.filterIsInstance<ActivityItem>().map { it.currentActivity }
                .filterIsInstance<SessionRateActivity>().single().let { it.rating() == 4f && !it.isSubmitting() }
        }
    }
}
