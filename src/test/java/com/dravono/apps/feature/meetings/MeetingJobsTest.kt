/*
 * Tests the single-meeting screen against the host's backend. open starts MeetingActivity directly
 * for a meeting id, and texts collects the visible text in on-screen order from both ordinary
 * views and Compose content. Actions go through clicks on views or Compose nodes, or through the
 * screen's MeetingViewModel, and every wait polls with host.awaitTrue because the screen loads and
 * updates asynchronously. Outcomes are checked on screen and in the stored meeting, which is
 * fetched again through the API client. Other tests follow the screen to the conflict sheet, the
 * map, the calendar and the chat room.
 */
package com.dravono.apps.feature.meetings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeTexts
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One meeting's screen, opened from the upcoming meetings: what it shows, and answering or cancelling it. */
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * Opens a meeting directly in event-1, for tests that don't need to go through the upcoming
     * list.
     */
    private fun open(meetingId: String): MeetingActivity =
        host.start(MeetingActivity::class.java, MeetingActivity.createIntent(host.component.application, "event-1", meetingId, null))

    /**
     * ViewModelProvider scoped to the fragment in meeting_container returns the instance that
     * fragment already uses, so calls here act on the live screen.
     */
    private fun MeetingActivity.viewModel(): MeetingViewModel =
        ViewModelProvider(supportFragmentManager.findFragmentById(R.id.meeting_container)!!)[MeetingViewModel::class.java]

    /** The texts that the screen shows, views and compose alike, in order; hidden views left out. */
    private fun MeetingActivity.texts(): List<String> {
        // The screen is laid out first so that newly bound views and Compose content are included.
        host.layout(this)
        fun walk(view: View): List<String> = when {
            // A hidden view drops its whole subtree, so visible children of an invisible or gone
            // parent are left out too.
            view.visibility != View.VISIBLE -> emptyList()
            // This check comes before the ViewGroup case because a Compose root is itself a
            // ViewGroup. Its texts come from composeTexts, since Compose content has no child
            // views to recurse into.
            view is ViewRootForTest -> composeTexts(view)
            // Texts are trimmed and blank ones dropped, so a TextView holding only spaces adds
            // nothing.
            view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(window.decorView)
    }

    private fun storedMeeting(meetingId: String): JSONObject = host.component.apiClient.execute(
        "Meeting", "query Meeting { x }", JSONObject().put("meetingId", meetingId),
    ).getJSONObject("meeting")

    private fun JSONObject.answerOf(userId: String): String {
        val participants = getJSONArray("participants")
        // The first participant with a matching userId wins. optString gives an empty string when
        // userId is absent, so such entries never match.
        return (0 until participants.length()).map { participants.getJSONObject(it) }.first { it.optString("userId") == userId }.getString("status")
    }

    @Test
    fun aMeetingOpenedFromTheUpcomingMeetingsShowsItsTimePlaceAndParticipants() {
        val upcoming = host.start(
            UpcomingMeetingsActivity::class.java,
            UpcomingMeetingsActivity.createUserIntent(host.component.application, "user-1", "event-1", "event-person-1"),
        )
        // The layout happens inside the poll because the Compose row is found only after the list
        // has been laid out with its data.
        host.awaitTrue("the upcoming meetings") {
            host.layout(upcoming)
            nodeShowing(upcoming.window.decorView, "Meeting with Alan Turing") != null
        }
        clickNode(nodeShowing(upcoming.window.decorView, "Meeting with Alan Turing")!!)
        // The click's work is run before the recorded intent is read from the shadow.
        host.idle()
        val intent = shadowOf(upcoming).nextStartedActivity
        assertEquals(MeetingActivity::class.java.name, intent.component?.className)

        val meeting = host.start(MeetingActivity::class.java, intent)
        // The Participants heading is the signal that the meeting has loaded.
        host.awaitTrue("the meeting") { "Participants" in meeting.texts() }
        // Times and place in the event's time zone, labelled with it where it is not the device's.
        val texts = meeting.texts()
        assertEquals("Meeting with Alan Turing", texts[0])
        // Only the start of the time and place lines is checked, because what may follow depends
        // on the device's time zone.
        assertTrue(texts[1], texts[1].startsWith("Wed 10 Mar, 11:15 - 11:45"))
        assertTrue(texts[2], texts[2].startsWith("Meeting point, Hall B"))
        // Everything after the title, time and place is the participant section, compared whole
        // and in order.
        assertEquals(
            listOf("Participants", "Accepted · Host", "Ada Lovelace", "Accepted", "Alan Turing", "Researcher"),
            texts.drop(3),
        )
    }

    @Test
    fun acceptingAnInvitationOnTheMeetingChangesTheStore() {
        val meeting = open("meeting-2")
        host.awaitTrue("the invitation") { "Accept" in meeting.texts() }
        // While the invitation is open, the screen shows the meeting's link as text.
        assertTrue(meeting.texts().any { it.startsWith("https://meet.example.com/meeting-2") })

        clickNode(nodeShowing(meeting.window.decorView, "Accept")!!)
        // The Accept button disappearing is the sign that the answer was handled. The store must
        // then hold ACCEPTED for user-1, and the screen must say Accepted.
        host.awaitTrue("the answer") { "Accept" !in meeting.texts() }
        assertEquals("ACCEPTED", storedMeeting("meeting-2").answerOf("user-1"))
        assertTrue("Accepted" in meeting.texts())
    }

    @Test
    fun anInviteeWhoDeclinedAcceptsFromTheMenuOfHerOwnRow() {
        val meeting = open("meeting-2")
        host.awaitTrue("the invitation") { "Decline" in meeting.texts() }
        clickNode(nodeShowing(meeting.window.decorView, "Decline")!!)
        host.awaitTrue("the answer") { "Decline" !in meeting.texts() }
        assertEquals("DECLINED", storedMeeting("meeting-2").answerOf("user-1"))

        host.layout(meeting)
        // After a decline, the arrow on the viewer's own row opens the status menu as a bottom
        // sheet.
        meeting.findViewById<View>(R.id.changeStatusDownArrowImage)!!.performClick()
        val fragment = meeting.supportFragmentManager.findFragmentById(R.id.meeting_container)!!
        host.awaitTrue("the status menu") { fragment.childFragmentManager.fragments.any { it is BottomSheetMenuResultFragment } }
        val rows = fragment.childFragmentManager.fragments.filterIsInstance<BottomSheetMenuResultFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The sheet's list is measured and laid out by hand, 1080 wide exactly and up to 1920
        // high, because without it the RecyclerView has no children to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.menuItem)!! }.first { it.text == "Accept" }.performClick()
        host.awaitTrue("the changed answer") { storedMeeting("meeting-2").answerOf("user-1") == "ACCEPTED" }
    }

    /** Taps the meeting page's time conflict button; the returned call gives the view of the sheet it opens, once shown. */
    private fun conflictSheet(meeting: MeetingActivity): () -> View? {
        meeting.findViewById<View>(R.id.timeConflictButton)!!.performClick()
        val fragment = meeting.supportFragmentManager.findFragmentById(R.id.meeting_container)!!
        // The sheet is looked up again on every call and gives null until it is shown, so callers
        // can poll on it.
        return {
            fragment.childFragmentManager.fragments
                .filterIsInstance<com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment>().singleOrNull()?.view
        }
    }

    @Test
    fun theTimeConflictButtonShowsWhatTheMeetingOverlapsInTheAgenda() {
        val meeting = open("meeting-1")
        host.awaitTrue("the meeting") { "Participants" in meeting.texts() }

        val sheet = conflictSheet(meeting)
        // Each position is scrolled to and idled so that its view holder exists even if it started
        // off screen. A session row is read by titleText and any other row by
        // time_conflict_item_title. A position without a holder reads as "null", which only keeps
        // the poll waiting.
        fun conflicts() = sheet()?.let { sheet ->
                val list = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.time_conflict_list)!!
                (0 until (list.adapter?.itemCount ?: 0)).map { position ->
                    list.scrollToPosition(position)
                    host.idle()
                    // A session's row is the program's row.
                    list.findViewHolderForAdapterPosition(position)?.itemView?.let { it.findViewById<TextView>(R.id.titleText) ?: it.findViewById(R.id.time_conflict_item_title) }?.text.toString()
                }
            }
        // The bookmarked keynote ends before; the invitation before it runs into it.
        host.awaitTrue("the conflicts") { conflicts() == listOf("Acme Robotics with Grace Hopper", "Sensors in the field") }
    }

    @Test
    fun acceptAnywayOnTheTimeConflictSheetAcceptsTheInvitation() {
        val meeting = open("meeting-2")
        host.awaitTrue("the invitation") { "Accept" in meeting.texts() }

        val sheet = conflictSheet(meeting)
        // The button counts only while it is shown, so a hidden or not yet visible button keeps
        // the poll going.
        fun acceptAnyway() = sheet()?.findViewById<TextView>(com.dravono.apps.android.R.id.time_conflict_primary)?.takeIf { it.isShown }
        host.awaitTrue("the sheet's Accept anyway") { acceptAnyway()?.text == "Accept anyway" }
        acceptAnyway()!!.performClick()

        // The stored answer is checked first and the screen after it, so each update is awaited on
        // its own.
        host.awaitTrue("the stored answer") { storedMeeting("meeting-2").answerOf("user-1") == "ACCEPTED" }
        host.awaitTrue("the accepted meeting") { "Accept" !in meeting.texts() && "Accepted" in meeting.texts() }
    }

    @Test
    fun theOrganizerCancelsAMeetingButAnInviteeCannot() {
        val invited = open("meeting-2")
        host.awaitTrue("the invitation") { "Accept" in invited.texts() }
        // user-1 is only invited to meeting-2. The cancel is refused with a toast naming the
        // meeting, and the stored status stays SCHEDULED.
        invited.viewModel().onCancelMeeting()
        host.awaitTrue("the refusal") { ShadowToast.getTextOfLatestToast() == "Only the organizer can cancel meeting meeting-2" }
        assertEquals("SCHEDULED", storedMeeting("meeting-2").getString("status"))

        val organized = open("meeting-1")
        host.awaitTrue("the meeting") { "Participants" in organized.texts() }
        // For meeting-1, which user-1 organizes, the cancel goes through. The screen shows the
        // cancelled notice and the store holds CANCELED.
        organized.viewModel().onCancelMeeting()
        host.awaitTrue("the cancelled meeting") { "This meeting was cancelled" in organized.texts() }
        assertEquals("CANCELED", storedMeeting("meeting-1").getString("status"))
    }

    @Test
    fun aMeetingThatIsOverIsRatedFromItsRatingRow() {
        val meeting = open("meeting-5")
        // meeting-5 is over, so it shows a rating row and not the "Did not happen" choice.
        host.awaitTrue("the rating row") { "Not great" in meeting.texts() }
        assertTrue("Did not happen" !in meeting.texts())
        host.layout(meeting)
        // The first rate button stores the rating GREAT, after which the rating choices leave the
        // screen.
        meeting.findViewById<View>(com.dravono.apps.android.R.id.firstRateButton)!!.performClick()
        host.awaitTrue("the rating") { "Not great" !in meeting.texts() }
        assertEquals("GREAT", storedMeeting("meeting-5").getString("rating"))
    }

    @Test
    fun aMappedPlaceOpensTheMapAtItAndAConfirmedMeetingGoesToTheCalendar() {
        val meeting = open("meeting-1")
        host.awaitTrue("the meeting") { "Participants" in meeting.texts() }
        meeting.findViewById<View>(R.id.seeOnMapIcon)!!.performClick()
        host.idle()
        val map = shadowOf(meeting).nextStartedActivity
        // The map screen is checked by class name, with the meeting's place id passed as an extra.
        assertEquals("com.dravono.apps.maps.MapIndoorsActivity", map.component?.className)
        assertEquals("place-1", map.getStringExtra("place_id"))

        // On a confirmed meeting, the secondary button starts an ACTION_INSERT calendar intent
        // with the title and the start and end times.
        meeting.findViewById<View>(R.id.secondaryButton)!!.performClick()
        host.idle()
        val entry = shadowOf(meeting).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_INSERT, entry.action)
        assertEquals("Meeting with Alan Turing", entry.getStringExtra(android.provider.CalendarContract.Events.TITLE))
        // Both times are compared as epoch milliseconds, so the check does not depend on the
        // device's time zone. The default of 0 would mean the extra is missing.
        assertEquals(java.time.Instant.parse("2027-03-10T10:15:00Z").toEpochMilli(), entry.getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(java.time.Instant.parse("2027-03-10T10:45:00Z").toEpochMilli(), entry.getLongExtra(android.provider.CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }

    @Test
    fun theMeetingsPlaceShowsOnTheVenueMapWithItsNameAndLevel() {
        // Points the quadarix.url property at the host's backend for the map screen. It is cleared
        // again at the end of the test.
        System.setProperty("quadarix.url", host.backend.url())
        shadowOf(host.component.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Ada came through Tech Summit's home, which the app keeps.
        host.component.eventsRepository.g("event-1", null).blockingFirst()
        val meeting = open("meeting-1")
        host.awaitTrue("the meeting") { "Participants" in meeting.texts() }

        meeting.findViewById<View>(R.id.seeOnMapIcon)!!.performClick()
        host.idle()
        // The recorded intent is started as the real map activity so that its place panel can be
        // read.
        val map = host.start(com.dravono.apps.maps.MapIndoorsActivity::class.java, shadowOf(meeting).nextStartedActivity)
        val panel = { id: Int -> map.findViewById<TextView>(id)!!.text.toString() }
        // The panel fills in asynchronously. The title is polled, and then the subtitle must give
        // the hall and level.
        host.awaitTrue("the place in the panel") { panel(com.dravono.apps.maps.R.id.placeTitle) == "Meeting point, Hall B" }
        assertEquals("Hall B, level 0", panel(com.dravono.apps.maps.R.id.placeSubtitle))
        System.clearProperty("quadarix.url")
    }

    @Test
    fun messageOpensTheDirectChatWithTheOrganizerWhereASentLineStays() {
        val meeting = open("meeting-2")
        host.awaitTrue("the invitation") { "Accept" in meeting.texts() }
        // An invitation not yet accepted offers no calendar entry.
        assertTrue(!meeting.findViewById<View>(R.id.secondaryButton)!!.isShown)
        meeting.findViewById<View>(R.id.messageButton)!!.performClick()
        host.idle()
        val intent = shadowOf(meeting).nextStartedActivity
        // The message button opens a direct chat whose channel id is the organizer's user id.
        assertEquals("user-3", intent.getStringExtra("channel_id"))

        // The device is online: a chat room sends only then.
        com.dravono.apps.android.deviceOnline()
        val room = host.start(com.dravono.apps.feature.chat.chatroom.ChatRoomActivity::class.java, intent)
        val input = room.findViewById<android.widget.EditText>(R.id.chatMessageInput)!!
        input.setText("See you at the booth")
        room.findViewById<View>(R.id.chatSendButton)!!.performClick()
        // Success is read from the chats repository's stored room, not from the screen. Its last
        // message must be the sent line.
        host.awaitTrue("the sent line") {
            host.component.chatsRepository.room("user-3", null).blockingGet().messages.lastOrNull()?.text == "See you at the booth"
        }
    }
}
