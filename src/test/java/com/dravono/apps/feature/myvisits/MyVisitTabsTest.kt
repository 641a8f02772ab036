/*
 * Robolectric tests that open each tab of MyVisitsActivity through the navigator's intent, wait
 * until the tab's list shows its rows, and check what a tap on a row changes on the backend. A
 * fresh CatalogHost per test supplies the component, starts the screens and does the polling.
 * setUp fixes the default time zone and locale before the host exists, so times and day labels are
 * formatted the same way on every machine. The list helpers read only the resumed fragment's
 * RecyclerView, and api queries the backend directly to confirm what was stored.
 */
package com.dravono.apps.feature.myvisits

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.title
import com.dravono.apps.feature.items.CatalogHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import java.util.TimeZone

/** The tabs of "my visit", each opened as the navigator opens it, filled from the store, and what their rows change there. */
@RunWith(RobolectricTestRunner::class)
class MyVisitTabsTest {
    private lateinit var host: CatalogHost
    /**
     * Captured when JUnit builds the instance, which happens before setUp changes the default, so
     * tearDown restores the zone that held before this test.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        Locale.setDefault(Locale.UK)
        host = CatalogHost()
    }

    @After
    fun tearDown() {
        // The host's screens are closed while the test's zone is still the default.
        host.close()
        TimeZone.setDefault(zone)
    }

    /**
     * Builds the intent the app itself would send for event-1, so the tab named by the string is
     * the one that opens.
     */
    private fun open(tab: String): MyVisitsActivity = host.start(
        MyVisitsActivity::class.java,
        host.component.navigator.myVisitsIntent(host.component.application, "event-1", "Tech Summit", tab),
    )

    /** The list of the tab shown. */
    private fun MyVisitsActivity.listOrNull(): RecyclerView? = supportFragmentManager.fragments.filter { it.isResumed }
        .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView) }

    /**
     * Throws when no resumed tab shows a list, so call it only after awaitRows has seen the rows.
     */
    private fun MyVisitsActivity.list(): RecyclerView = listOrNull()!!

    /** The shown texts of each row of the open tab's list, joined by " | ". */
    private fun MyVisitsActivity.rows(): List<String> {
        // An absent list yields no rows instead of failing, so awaitRows keeps polling while the
        // tab is still being created.
        val list = listOrNull() ?: return emptyList()
        return host.visibleRows(this, list)
    }

    private fun MyVisitsActivity.awaitRows(what: String, count: Int): List<String> {
        // Waits until the row count matches and every row has some shown text, so rows bound
        // before their data arrives don't count. The rows are then read once more for the result.
        host.awaitTrue(what) { rows().size == count && rows().none { it.isEmpty() } }
        return rows()
    }

    /**
     * Sends the named operation through the app's own client with a minimal query body and the
     * given variables, and returns the response object so tests can check what the backend holds.
     */
    private fun api(operation: String, variables: JSONObject): JSONObject =
        host.component.apiClient.execute(operation, "query $operation { x }", variables)

    @Test
    fun scheduleShowsBookmarkedSessionsAndMeetingsByDayWithTheirConflicts() {
        // Seven rows: two day headers and five items. The four items on the first day each carry
        // the overlap marker, while the one item on the later day has none.
        val activity = open("SCHEDULE")
        assertEquals(
            listOf(
                "Wed 10 Mar",
                "10:00 - 11:00 | Opening keynote | Overlaps something else in your schedule | Remove",
                "10:45 - 11:30 | Acme Robotics with Grace Hopper | Overlaps something else in your schedule | Remove",
                "11:00 - 12:00 | Sensors in the field | Overlaps something else in your schedule | Remove",
                "11:15 - 11:45 | Meeting with Alan Turing | Overlaps something else in your schedule | Remove",
                "Fri 12 Mar",
                "17:00 - 18:00 | Closing panel | Remove",
            ),
            activity.awaitRows("the schedule", 7),
        )
        // An overlap opens the conflict sheet over the schedule; closing it loads the schedule again.
        activity.list().getChildAt(1).findViewById<View>(com.dravono.apps.android.R.id.scheduleConflict)!!.performClick()
        // Lets the click's fragment transaction run so the sheet exists in the schedule tab's
        // child fragment manager.
        host.idle()
        // Only the shown tab's fragment is resumed, and single() fails if none or several are.
        val schedule = activity.supportFragmentManager.fragments.single { it.isResumed }
        val sheet = schedule.childFragmentManager.fragments.single() as TimeConflictBottomSheetFragment
        // The title is polled rather than read at once because it may be set only after the sheet
        // is added.
        host.awaitTrue("the conflict sheet") { sheet.title == "This overlaps with your agenda" }
        sheet.requireView().findViewById<View>(com.dravono.apps.android.R.id.time_conflict_close)!!.performClick()
        host.idle()
        assertEquals(7, activity.awaitRows("the schedule again", 7).size)

        // A pending meeting's overlap offers the invitation's answers on its sheet.
        activity.list().getChildAt(2).findViewById<View>(com.dravono.apps.android.R.id.scheduleConflict)!!.performClick()
        host.idle()
        // filterIsInstance allows other child fragments, but single() still requires the first
        // sheet to have gone when it was closed.
        val meetingSheet = schedule.childFragmentManager.fragments.filterIsInstance<TimeConflictBottomSheetFragment>().single()
        host.awaitTrue("the meeting's conflict sheet") { meetingSheet.title == "This overlaps with your agenda" }
        // The pending meeting's sheet must show its primary answer button.
        assertTrue(meetingSheet.requireView().findViewById<View>(com.dravono.apps.android.R.id.time_conflict_primary)!!.isShown)
        meetingSheet.requireView().findViewById<View>(com.dravono.apps.android.R.id.time_conflict_close)!!.performClick()
        host.idle()
        assertEquals(7, activity.awaitRows("the schedule again", 7).size)

        // Removing the keynote takes its bookmark off, which resolves its conflict.
        activity.list().getChildAt(1).findViewById<View>(com.dravono.apps.android.R.id.scheduleRemove)!!.performClick()
        // Six rows remain: the keynote goes, but its day header stays because other items share
        // that day.
        host.awaitTrue("the keynote gone") { activity.rows().size == 6 }
        // Checked on the backend: only session-3 and session-4 are left in the schedule's sessions
        // array, in that order.
        val sessions = api("MySchedule", JSONObject().put("eventId", "event-1")).getJSONObject("mySchedule").getJSONArray("sessions")
        assertEquals(listOf("session-3", "session-4"), (0 until sessions.length()).map { sessions.getJSONObject(it).getString("id") })
    }

    @Test
    fun bookmarkedExhibitorsListTheBookmarksAndDropARemovedOne() {
        // Bookmarks exhibitor-2 on the backend before the tab opens, so the tab's first load
        // already has exactly one row.
        api("SetExhibitorBookmark", JSONObject().put("exhibitorId", "exhibitor-2").put("bookmarked", true))
        val activity = open("EXHIBITORS")
        val rows = activity.awaitRows("the exhibitors", 1)
        assertEquals(1, rows.size)

        activity.list().getChildAt(0).findViewById<View>(com.dravono.apps.android.R.id.exhibitorBookmark)!!.performClick()
        // The removal is polled on the backend because the toggle's request finishes after the
        // click returns.
        host.awaitTrue("the bookmark removed") { api("BookmarkedExhibitors", JSONObject().put("eventId", "event-1")).getJSONArray("bookmarkedExhibitors").length() == 0 }
    }

    @Test
    fun connectionsListThePeopleMetAtTheEvent() {
        val activity = open("PEOPLE")
        assertEquals(
            listOf("Alan Turing | Researcher, Bletchley Park", "Grace Hopper | Rear Admiral, US Navy"),
            activity.awaitRows("the connections", 2),
        )
    }

    @Test
    fun bookmarkedProductsListTheBookmarksAndDropARemovedOne() {
        val activity = open("PRODUCTS")
        // The seeded data already holds one bookmarked product, so no setup call is needed.
        assertEquals(1, activity.awaitRows("the products", 1).size)

        activity.list().getChildAt(0).findViewById<View>(com.dravono.apps.android.R.id.bookmarkButton)!!.performClick()
        host.awaitTrue("the product list empty") { activity.rows().isEmpty() }
        // The backend list is checked too, showing the removal was stored and not only hidden.
        assertEquals(0, api("BookmarkedProducts", JSONObject().put("eventId", "event-1")).getJSONArray("bookmarkedProducts").length())
    }

    @Test
    fun savedVideosListTheSavedSessionsAndPlayingOneOpensThePlayerAndCountsAPlay() {
        val activity = open("MY_VIDEOS")
        // Row 0 is the section header, so the saved session is child 1 below.
        assertEquals(listOf("Saved videos", "10:00 - 11:00 | Opening keynote | Play"), activity.awaitRows("the videos", 2))

        activity.list().getChildAt(1).findViewById<View>(com.dravono.apps.android.R.id.videoPlay)!!.performClick()
        // Polled until the backend's play count for the first saved video reads 1, which happens
        // only after the click's request completes.
        host.awaitTrue("a play counted") {
            api("SavedVideos", JSONObject().put("eventId", "event-1")).getJSONArray("savedVideos").getJSONObject(0).getInt("plays") == 1
        }
        // The player opens on the saved video's file, which the stand-in serves.
        val player = ShadowDialog.getLatestDialog().findViewById<WebView>(com.dravono.apps.android.R.id.playerWeb)!!
        // The dialog's WebView receives its page through loadDataWithBaseURL, and the shadow keeps
        // the last such call. Its base URL is the backend's root and its markup names the media
        // file's address.
        val page = shadowOf(player).lastLoadDataWithBaseURL
        assertEquals(host.backend.url() + "/", page.baseUrl)
        assertTrue(page.data.contains(host.backend.url() + "/media/session-1.mp4"))
    }
}
