/*
 * Opens the activity feed from the notifications link, follows one of the request group's links
 * into the connection or meeting request list, and answers requests there. openRequests stores the
 * ActivityController, so closeMain can pause, stop and destroy the activity after each test.
 * screen() takes the newest child of the navigation host, so it follows whichever screen was
 * pushed last. Tests check both the row texts and the stored state in the repositories, and wait
 * with awaitTrue for loading and answers to finish.
 */
package com.dravono.apps.android.ui.notification.request

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsFragment
import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment
import com.dravono.apps.data.model.PersonContext
import com.valsafen.android.internal.component.AppComponent
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The received connection and meeting requests, opened from the activity feed's request group. */
@RunWith(RobolectricTestRunner::class)
class RequestsJobsTest {
    @get:Rule
    val running = RunningBackend()
    /**
     * Stays null until openRequests builds an activity, so closeMain's safe calls do nothing when
     * no activity was built.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    @Before
    fun signIn() {
        signInSeedUser(running.backend, component)
    }

    @After
    fun closeMain() {
        // Takes the activity down through its lifecycle, then idles so work posted during destroy
        // runs before the next test.
        controller?.pause()?.stop()?.destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Assumes the newest fragment in the nav host's child manager is the screen on show; last()
     * throws if there are none.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /**
     * Hidden subtrees and blank texts are skipped and groups are walked depth first, so texts keep
     * the order of the view tree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the list's attached children are returned, so rows scrolled out of view are missing.
     */
    private fun MainActivity.rows(): List<View> {
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Opens the feed as a notification tap does, and follows the request group's link [link]. */
    private fun openRequests(link: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse("dravono://notifications")))
            .also { controller = it }.setup().get()
        // The first row is the request group. The wait lasts until its link for the chosen kind is
        // visible.
        awaitTrue("the request group") { main.rows().firstOrNull()?.findViewById<View>(link)?.visibility == View.VISIBLE }
        main.rows().first().findViewById<View>(link)!!.performClick()
        // Waits until the pushed screen is a requests list and holds at least one row.
        awaitTrue("the first request") { main.screen() is BaseRequestsFragment<*, *> && main.rows().isNotEmpty() }
        return main
    }

    @Test
    fun acceptingAConnectionRequestConnectsThePeopleAndTheRequestLeavesTheList() {
        val main = openRequests(R.id.requestGroupConnections)
        assertTrue(main.screen() is ConnectionRequestsFragment)
        // single() also asserts that exactly one connection request is listed.
        val row = texts(main.rows().single())
        assertTrue(row.toString(), row.containsAll(listOf("Grace Hopper", "US Navy", "Rear Admiral", "Shall we meet at the forum?", "Accept")))

        // The await below expects the same single row to stay in place and read Accepted, not to
        // vanish at once.
        main.rows().single().findViewById<View>(R.id.b)!!.performClick()
        awaitTrue("the accepted row") { texts(main.rows().single()).contains("Accepted") }
        // The repository keys the status by the other user's id and the event context.
        assertEquals("CONNECTED", component.connectionRepository.status("user-3", PersonContext.Event("event-3")))

        (main.screen() as ConnectionRequestsFragment).refresh()
        awaitTrue("the empty list") { main.rows().isEmpty() && texts(main.screen().requireView()).contains("No connection requests") }

        // Back in the feed, the request group no longer offers the answered connection request.
        main.onBackPressedDispatcher.onBackPressed()
        awaitTrue("the feed without it") {
            // The connections link must be GONE in the feed's first row, not merely hidden by its
            // texts.
            main.screen() !is BaseRequestsFragment<*, *> && main.rows().first().findViewById<View>(R.id.requestGroupConnections)?.visibility == View.GONE
        }
    }

    @Test
    fun decliningAMeetingRequestAnswersTheInvitation() {
        val main = openRequests(R.id.requestGroupMeetings)
        assertTrue(main.screen() is MeetingRequestsFragment)
        val row = main.rows().single()
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Grace Hopper", "Acme Robotics · Grace Hopper", "Video call", "Grace invites you to a video call.")))
        // The meeting overlaps the user's bookmarked keynote.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.timeConflictButton)!!.visibility)

        // The row then reads Declined, and the repository no longer returns any meeting request.
        row.findViewById<View>(R.id.c)!!.performClick()
        awaitTrue("the declined row") { texts(main.rows().single()).contains("Declined") }
        // blockingGet holds the test thread until the repository's result arrives.
        assertTrue(component.requestsRepository.meetingRequests().blockingGet().isEmpty())
    }

    @Test
    fun aMeetingRequestsTimeConflictSheetAcceptsTheRequest() {
        val main = openRequests(R.id.requestGroupMeetings)
        main.rows().single().findViewById<View>(R.id.timeConflictButton)!!.performClick()
        idle()
        // The sheet lives in the requests screen's child manager; its actions appear after the
        // show, hence the wait on isShown.
        val sheet = main.screen().childFragmentManager.fragments.filterIsInstance<TimeConflictBottomSheetFragment>().single()
        awaitTrue("the sheet's actions") { sheet.dialog?.findViewById<View>(R.id.time_conflict_primary)?.isShown == true }

        // The sheet's primary action ends with the row reading Accepted and no meeting request
        // left.
        sheet.dialog!!.findViewById<View>(R.id.time_conflict_primary)!!.performClick()
        awaitTrue("the accepted row") { texts(main.rows().single()).contains("Accepted") }
        assertTrue(component.requestsRepository.meetingRequests().blockingGet().isEmpty())
    }

    @Test
    fun aFailedAnswerPutsTheRequestBackAndShowsTheError() {
        val main = openRequests(R.id.requestGroupConnections)
        // Declined elsewhere in the meantime: the backend refuses to answer it again.
        component.connectionRepository.answerRequest("user-3", PersonContext.Event("event-3"), false)

        // The backend refuses this second answer; the wait is for the error toast.
        main.rows().single().findViewById<View>(R.id.b)!!.performClick()
        awaitTrue("the error") { ShadowToast.getTextOfLatestToast() != null }
        val row = main.rows().single()
        // After the failure the button is enabled again and neither answer label shows, so the row
        // is back to unanswered.
        assertTrue(row.findViewById<View>(R.id.b)!!.isEnabled)
        assertTrue(texts(row).none { it == "Accepted" || it == "Declined" })
        // The stored status is still DECLINED from the earlier answer; the failed one changed
        // nothing.
        assertEquals("DECLINED", component.connectionRepository.status("user-3", PersonContext.Event("event-3")))
    }
}
