/*
 * Runs the community and event flows from a cold start: each test signs the seed user in, launches
 * the splash, builds MainActivity from the intent the splash starts, and reads the home tab's
 * fragments. The first test goes from the community list into a community's home, back out, and
 * into one of its events; the second checks that the events tab keeps its rows when a refresh
 * fails once the backend is closed; the third checks that registering for an event that takes no
 * registrations opens the access denied screen and leaves no event selected. Activities built here
 * are not collected or closed by the test.
 */
package com.dravono.apps.feature.community

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.community.details.CommunityFragment
import com.dravono.apps.feature.community.event.details.EventAccessDeniedActivity
import com.dravono.apps.feature.community.event.list.EventListFragment
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.feature.community.list.CommunityListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.z80.p
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The community and event jobs, from the app's start: the home tab's list, a community's home, the events tab. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    /**
     * Signs in without calling deviceOnline, unlike the chat bench.
     */
    private fun logIn(email: String = "ada@example.com", userId: String = "user-1") {
        signInSeedUser(backend, component, SelfUser(userId), email)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The splash gets 500 ms of main-looper time; Robolectric does not launch the activity it
     * starts, so MainActivity is built by hand from that intent, which must exist.
     */
    private fun startFromSplash(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val intent: Intent = requireNotNull(shadowOf(app).nextStartedActivity)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return main
    }

    /**
     * The home tab's nav host must hold exactly one HomeTabDecisionMakerFragment, or single
     * throws; its shownFragment switches between the community list, a community and an event.
     */
    private fun MainActivity.home(): HomeTabDecisionMakerFragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single()

    /**
     * measure(0, 0) passes UNSPECIFIED for both sides; the layout at phone size then creates the
     * rows. Every row must be a TextView, or the cast throws.
     */
    private fun RecyclerView.rows(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Both lookups go through the fragment shown now, so they must be called again after each
     * navigation rather than kept.
     */
    private fun MainActivity.homeList(): RecyclerView = home().shownFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun MainActivity.communityEvents(): RecyclerView = home().shownFragment!!.requireView().findViewById<RecyclerView>(R.id.eventsList)!!

    @Test
    fun theHomeTabListsTheCommunitiesAndOpensOneThenItsEvent() {
        logIn()
        val main = startFromSplash()
        // Right after the start, the home shows the community list.
        assertTrue(main.home().shownFragment is CommunityListFragment)
        // Ada attends an event of the tech community; the design guild is not hers.
        awaitTrue("the communities") { main.homeList().rows() == listOf("Tech community") }

        // The only row is the tech community.
        main.homeList().getChildAt(0).performClick()
        idle()
        val community = main.home().shownFragment as CommunityFragment
        awaitTrue("the community home") { community.requireView().findViewById<TextView>(R.id.communityName)!!.text == "Tech community" }
        // Three events; the assertion below fixes their order and the text of each row.
        awaitTrue("its events") { main.communityEvents().rows().size == 3 }
        assertEquals(
            listOf("Design Days\n2027-01-20 – 2027-01-21", "Tech Summit\n2027-03-10 – 2027-03-12", "Robotics Forum\n2027-06-01"),
            main.communityEvents().rows(),
        )

        // "All communities" leaves it; opening it again and then an event selects the event.
        community.requireView().findViewById<android.view.View>(R.id.allCommunitiesButton)!!.performClick()
        idle()
        assertTrue(main.home().shownFragment is CommunityListFragment)
        // After coming back, the list is filled again before its first row is tapped.
        awaitTrue("the list again") { main.homeList().childCount == 1 }
        main.homeList().getChildAt(0).performClick()
        idle()
        awaitTrue("its events again") { main.communityEvents().rows().size == 3 }
        // Index 1 is the second row, the event whose id the assertions below expect.
        main.communityEvents().getChildAt(1).performClick()
        idle()
        assertEquals("event-1", component.selectedCommunityOrEventManager.selectedEventId)
        assertEquals("community-1", component.selectedCommunityOrEventManager.selectedCommunityId)
        // The event's screen is told apart by its tag, and its id travels in the fragment's
        // arguments.
        assertEquals(HomeTabDecisionMakerFragment.TAG_EVENT, main.home().shownFragment!!.tag)
        assertEquals("event-1", main.home().shownFragment!!.requireArguments().getString(HomeTabDecisionMakerFragment.ARG_EVENT_ID))
    }

    @Test
    fun theEventsTabListsTheSelectedCommunitysEventsAndKeepsThemOnAFailedRefresh() {
        logIn()
        // Selected before the start, so the app starts with a community to list events for.
        component.selectedCommunityOrEventManager.selectCommunity("community-1")
        val main = startFromSplash()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<android.view.View>(R.id.actionEvents)!!.performClick()
        idle()
        // The cast throws if the events tab shows anything but the event list.
        val list = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as EventListFragment
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitTrue("the events") { recycler.rows().size == 3 }
        assertEquals("Design Days\n2027-01-20 – 2027-01-21", recycler.rows()[0])

        // The server goes away: the refresh fails and the list keeps what it showed.
        backend.close()
        // The spinner is set by hand, so its clearing below marks the end of the refresh.
        list.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing = true
        // The refresh is started through the fragment's view model instead of a swipe gesture.
        ViewModelProvider(list)[com.valsafen.android.internal.p90.d::class.java].refresh()
        // The spinner going off shows the failed request has come back.
        awaitTrue("the failed refresh") { !list.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing }
        // The three rows shown before the failure are still there.
        assertEquals(3, recycler.rows().size)
    }

    @Test
    fun anEventThatTakesNoRegistrationOpensTheAccessDeniedScreen() {
        logIn()
        component.selectedCommunityOrEventManager.selectCommunity("community-1")
        val main = startFromSplash()
        // The selected community is shown on the home tab at the start, so the community fragment
        // is the one shown.
        val community = main.home().shownFragment as CommunityFragment
        // Design Days takes no registrations: registering is refused with the access denied screen.
        ViewModelProvider(community)[p::class.java].onRegisterPressed("event-2")
        // The intent is kept inside the wait because reading nextStartedActivity takes it off the
        // queue.
        var started: Intent? = null
        awaitTrue("the access denied screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(EventAccessDeniedActivity::class.java.name, started!!.component?.className)

        // Built by hand from the kept intent, since Robolectric does not launch it.
        val denied = Robolectric.buildActivity(EventAccessDeniedActivity::class.java, started).setup().get()
        denied.findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        // The action button finishes the screen, and afterwards no event is selected.
        assertTrue(denied.isFinishing)
        assertNull(component.selectedCommunityOrEventManager.selectedEventId)
    }
}
