/*
 * Opens "My visit" through the app's navigator on its MEETINGS tab and tests the slot list. The
 * tests fix the zone to Europe/Paris and the locale to the UK, and shadow connectivity so the
 * device reads as online. Rows are read as " | "-joined texts through host.visibleRows, and the
 * tests act by clicking buttons inside list children picked by position. Those positions follow
 * the nine-row order checked in the first test: team header, switch, Wednesday header, two
 * meetings, two empty slots, Thursday header, one slot. Store effects are checked through slots(),
 * and the conflict-sheet cases go through acceptOverlapping.
 */
package com.dravono.apps.feature.myvisits

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.meetings.MeetingActivity
import com.dravono.apps.feature.meetings.MeetingViewModel
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.feature.items.CatalogHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Locale
import java.util.TimeZone

/** "My visit" opened on its meetings tab, as the navigator opens it: the viewer's slots by day, and changing them. */
@RunWith(RobolectricTestRunner::class)
class MyMeetingsTabTest {
    /**
     * Created in setUp only after the zone and locale are set, so the host is built under them.
     */
    private lateinit var host: CatalogHost
    /**
     * Captured when the instance is built, before setUp changes the default, so tearDown can put
     * the original back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Fixes how the rows format dates and times, for example "Wed 10 Mar" and "10:45 - 11:30".
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        Locale.setDefault(Locale.UK)
        host = CatalogHost()
        // Changing slots asks whether the device is online.
        val connectivity = host.component.application.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the INTERNET capability, so the online check made before slot
        // changes passes.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        host.close()
        TimeZone.setDefault(zone)
    }

    /**
     * The "MEETINGS" argument opens the screen on the meetings tab instead of its default.
     */
    private fun open(): MyVisitsActivity = host.start(
        MyVisitsActivity::class.java,
        host.component.navigator.myVisitsIntent(host.component.application, "event-1", "Tech Summit", "MEETINGS"),
    )

    private fun MyVisitsActivity.list(): RecyclerView = findViewById<RecyclerView>(R.id.meetingsList)!!

    /**
     * Null until the tab's fragment has made its list view.
     */
    private fun MyVisitsActivity.listOrNull(): RecyclerView? = findViewById(R.id.meetingsList)

    /** The shown texts of each row of the meetings list, joined by " | ". */
    private fun MyVisitsActivity.rows(): List<String> {
        // Returns empty instead of throwing, so awaitTrue predicates can poll before the list
        // exists.
        val list = listOrNull() ?: return emptyList()
        return host.visibleRows(this, list)
    }

    private fun slots(): List<JSONObject> {
        // Queries the store directly for event-1's slots, so toggles and answers are checked as
        // saved, not just as shown.
        val slots = host.component.apiClient.execute("MyMeetings", "query MyMeetings { x }", JSONObject().put("eventId", "event-1"))
            .getJSONObject("myMeetings").getJSONArray("slots")
        return (0 until slots.length()).map { slots.getJSONObject(it) }
    }

    @Test
    fun showsTheSlotsByDayWithTheMeetingsBookedInThem() {
        val activity = open()
        // Waits for both the loaded meetings and the team header, which reads "2 | Team meetings"
        // once it has loaded.
        host.awaitTrue("the meetings") { activity.rows().any { "Meeting with Alan Turing" in it } && activity.rows()[0] == "2 | Team meetings" }
        assertEquals(
            listOf(
                "2 | Team meetings",
                "Show empty slots",
                "Wed 10 Mar | Close the whole day",
                "10:45 - 11:30 | Acme Robotics with Grace Hopper | Ada Lovelace, Grace Hopper, Acme Robotics | Waiting for your answer | Overlaps another meeting | Accept | Decline",
                "11:15 - 11:45 | Meeting with Alan Turing | Ada Lovelace, Alan Turing | Accepted | Overlaps another meeting",
                "12:00 - 12:30 | Open for meetings | Close slot",
                "12:30 - 13:00 | Not bookable | Open slot",
                "Thu 11 Mar | Open the whole day",
                "10:00 - 10:30 | Not bookable | Open slot",
            ),
            activity.rows(),
        )
    }

    @Test
    fun openingASlotAndClosingADayChangeTheStore() {
        val activity = open()
        // More than eight rows means all nine rows have loaded; laying out next makes getChildAt
        // line up with row positions.
        host.awaitTrue("the slots") { activity.rows().size > 8 }
        host.layout(activity)
        // Child 6 is the "12:30 - 13:00 | Not bookable | Open slot" row, which the following wait
        // identifies as slot-4.
        activity.list().getChildAt(6).findViewById<Button>(com.dravono.apps.android.R.id.toggleButton)!!.performClick()
        host.awaitTrue("slot-4 open") { slots().first { it.getString("id") == "slot-4" }.getBoolean("available") }

        // Child 2 is the Wednesday header with "Close the whole day"; afterwards both slot-3 and
        // slot-4 must read unavailable.
        activity.list().getChildAt(2).findViewById<Button>(com.dravono.apps.android.R.id.dayToggleButton)!!.performClick()
        host.awaitTrue("the day closed") { slots().filter { it.getString("id") in setOf("slot-3", "slot-4") }.none { it.getBoolean("available") } }
        assertEquals(false, slots().first { it.getString("id") == "slot-5" }.getBoolean("available"))
    }

    /** Taps Accept on the invitation of slot-1, which overlaps Meeting with Alan Turing, and gives the conflict sheet's [buttonId] once it shows. */
    private fun MyVisitsActivity.acceptOverlapping(buttonId: Int): android.view.View {
        // Row 3 ends with Accept and Decline only while slot-1's invitation is open.
        host.awaitTrue("the invitation") { rows().getOrNull(3)?.endsWith("| Accept | Decline") == true }
        host.layout(this)
        list().getChildAt(3).findViewById<Button>(com.dravono.apps.android.R.id.acceptButton)!!.performClick()
        // Looked up again on every call, because the sheet is added later and its button is only
        // returned once it is shown.
        fun button() = supportFragmentManager.fragments.filterIsInstance<com.dravono.apps.feature.myvisits.meet.meeting.MyMeetingsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment>()
            .singleOrNull()?.view?.findViewById<android.view.View>(buttonId)?.takeIf { it.isShown }
        host.awaitTrue("the conflict sheet") { button() != null }
        return button()!!
    }

    @Test
    fun acceptingABookedMeetingAnswersItsInvitation() {
        val activity = open()
        // It overlaps another meeting: the conflict sheet asks first, and its "Accept anyway" accepts it.
        activity.acceptOverlapping(com.dravono.apps.android.R.id.time_conflict_primary).performClick()
        // A null invitation on slot-1's meeting means the invitation was answered.
        host.awaitTrue("the answer stored") { slots().first { it.getString("id") == "slot-1" }.getJSONObject("meeting").isNull("invitation") }
    }

    @Test
    fun theConflictSheetsCancelMeetingDeclinesTheInvitationAndClosingItChangesNothing() {
        val activity = open()
        // First closes the sheet without answering, then idles so the sheet is gone before it is
        // opened again.
        activity.acceptOverlapping(com.dravono.apps.android.R.id.time_conflict_close).performClick()
        host.idle()

        // Opens the sheet a second time and keeps its secondary (cancel meeting) button for later.
        val cancel = activity.acceptOverlapping(com.dravono.apps.android.R.id.time_conflict_secondary)
        // Closing the sheet left the invitation open.
        assertFalse(slots().first { it.getString("id") == "slot-1" }.getJSONObject("meeting").isNull("invitation"))
        cancel.performClick()
        // A declined meeting leaves its slot.
        host.awaitTrue("the decline stored") { slots().first { it.getString("id") == "slot-1" }.optJSONObject("meeting") == null }
    }

    @Test
    fun aMeetingCancelledOnItsPageLeavesItsSlot() {
        val activity = open()
        host.awaitTrue("the meetings") { activity.rows().any { "Meeting with Alan Turing" in it } }
        // Child 4 is the 11:15 meeting row. Robolectric only records the started activity, so
        // host.start builds it from that intent.
        activity.list().getChildAt(4).performClick()
        val meeting = host.start(MeetingActivity::class.java, shadowOf(activity).nextStartedActivity)
        val page = meeting.supportFragmentManager.findFragmentById(com.dravono.apps.feature.meetings.R.id.meeting_container)!!
        // The cancel call waits until the page's view model holds loaded Data state.
        host.awaitTrue("the meeting") { ViewModelProvider(page)[MeetingViewModel::class.java].run { hasState && state is com.dravono.apps.feature.meetings.MeetingState.Data } }
        ViewModelProvider(page)[MeetingViewModel::class.java].onCancelMeeting()

        // The freed 11:15 slot shows as an empty, not-bookable slot at the same position.
        host.awaitTrue("the slot freed") { activity.rows().getOrNull(4) == "11:15 - 11:45 | Not bookable | Open slot" }
    }

    @Test
    fun anInvitationAcceptedOnItsPageReadsAcceptedBackOnTheTab() {
        val activity = open()
        host.awaitTrue("the invitation") { activity.rows().getOrNull(3)?.endsWith("| Accept | Decline") == true }
        activity.list().getChildAt(3).performClick()
        val meeting = host.start(MeetingActivity::class.java, shadowOf(activity).nextStartedActivity)
        // Lays the meeting page out inside the predicate so its Compose nodes exist on every poll.
        host.awaitTrue("the meeting's Accept") { host.layout(meeting); nodeShowing(meeting.window.decorView, "Accept") != null }
        clickNode(nodeShowing(meeting.window.decorView, "Accept")!!)
        host.awaitTrue("the stored answer") { slots().first { it.getString("id") == "slot-1" }.getJSONObject("meeting").isNull("invitation") }
        // Going back to the tab checks that the tab itself picks up the answer given on the page.
        meeting.onBackPressedDispatcher.onBackPressed()

        host.awaitTrue("the row accepted") { activity.rows().getOrNull(3)?.contains("| Accepted") == true }
        assertEquals("10:45 - 11:30 | Acme Robotics with Grace Hopper | Ada Lovelace, Grace Hopper, Acme Robotics | Accepted | Overlaps another meeting", activity.rows()[3])
    }

    @Test
    fun theEmptySlotsSwitchIsRememberedAndTheTeamRowOpensTheTeamsMeetings() {
        // Child 1 is the "Show empty slots" switch row.
        fun MyVisitsActivity.switch(): android.widget.CompoundButton {
            host.layout(this)
            return list().getChildAt(1) as android.widget.CompoundButton
        }
        // Counts rows that end with "Open slot" or "Close slot". The seed has 3: the 12:00, 12:30
        // and Thursday 10:00 slots.
        fun MyVisitsActivity.emptySlots() = rows().count { it.endsWith("Open slot") || it.endsWith("Close slot") }
        val activity = open()
        host.awaitTrue("the slots") { activity.emptySlots() == 3 }
        assertTrue(activity.switch().isChecked)
        activity.switch().performClick()
        host.awaitTrue("the empty slots hidden") { activity.emptySlots() == 0 }
        // Finishes the screen and reopens it, so the unchecked switch state must persist beyond
        // the activity.
        activity.finish()

        val again = open()
        host.awaitTrue("the meetings") { again.rows().any { "Meeting with Alan Turing" in it } }
        assertFalse(again.switch().isChecked)
        assertEquals(0, again.emptySlots())
        again.switch().performClick()
        host.awaitTrue("the empty slots shown") { again.emptySlots() == 3 }

        // Child 0 is the team row; its link starts a view of the team's meetings page, checked by
        // the intent's data.
        again.list().getChildAt(0).findViewById<android.view.View>(com.dravono.apps.android.R.id.teamLink)!!.performClick()
        assertEquals("https://team.example.com/exhibitors/exhibitor-1/meetings", shadowOf(again).nextStartedActivity.dataString)
    }
}
