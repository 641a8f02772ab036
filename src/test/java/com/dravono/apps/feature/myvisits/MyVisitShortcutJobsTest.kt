package com.dravono.apps.feature.myvisits

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.feature.community.details.CommunityFragment
import com.dravono.apps.feature.community.event.details.EventFragment
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.google.android.material.tabs.TabLayout
import com.valsafen.android.internal.component.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** "My visit" from a program screen, from the app's start: a community's, on its tabs, and an event's. */
@RunWith(RobolectricTestRunner::class)
class MyVisitShortcutJobsTest {
    @get:Rule
    val running = RunningBackend()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = closeScreens(started)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : android.app.Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    /** The home tab of the signed-in seed user, the tech community opened from its list. */
    private fun openTechCommunity(): HomeTabDecisionMakerFragment {
        signInSeedUser(running.backend, component)
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = start(MainActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
        idle()
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single()
        val list = { home.shownFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }
        awaitTrue("the communities") { list().apply { measure(0, 0); layout(0, 0, 1080, 1920) }.childCount == 1 }
        list().getChildAt(0).performClick()
        idle()
        return home
    }

    /** Taps the program screen's "my visit" once it shows, and returns the screen it starts. */
    private fun tapMyVisit(program: ProgramListActivity): Intent {
        val button = { program.findViewById<View>(R.id.programMyVisitButton)!! }
        awaitTrue("the my visit action") { button().visibility == View.VISIBLE }
        button().performClick()
        idle()
        return requireNotNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aCommunityProgramOpensTheCommunitysMyVisitOnItsScheduleTab() {
        val home = openTechCommunity()
        val views = { (home.shownFragment as CommunityFragment).requireView().findViewById<android.view.ViewGroup>(R.id.communityViews)!! }
        awaitTrue("the community's views") { views().childCount == 1 }
        assertEquals("Community program", (views().getChildAt(0) as TextView).text)
        views().getChildAt(0).performClick()
        idle()
        val program = start(ProgramListActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))

        val visit = start(MyCommunityVisitsActivity::class.java, tapMyVisit(program))
        val tabs = visit.findViewById<TabLayout>(R.id.myVisitsTabs)!!
        assertEquals(
            listOf("Connections", "Schedule", "Products", "Exhibitors", "Videos"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() },
        )
        assertEquals(1, visit.findViewById<ViewPager2>(R.id.myVisitsPager)!!.currentItem)
        assertEquals("Tech community", visit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.myVisitsToolbar)!!.title)
    }

    @Test
    fun anEventProgramOpensTheEventsMyVisit() {
        component.eventAdRepository.a("event-1")
        val home = openTechCommunity()
        val rows = { list: RecyclerView -> list.apply { measure(0, 0); layout(0, 0, 1080, 19200) }.let { l -> (0 until l.childCount).map { l.getChildAt(it) as TextView } } }
        val events = { home.shownFragment!!.requireView().findViewById<RecyclerView>(R.id.eventsList)!! }
        awaitTrue("the community's events") { home.shownFragment is CommunityFragment && rows(events()).size == 3 }
        events().getChildAt(1).performClick()
        idle()
        val eventHome = { (home.shownFragment as EventFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }
        awaitTrue("the event's home") { home.shownFragment is EventFragment && rows(eventHome()).any { it.text == "Program" } }
        rows(eventHome()).single { it.text == "Program" }.performClick()
        idle()
        val program = start(ProgramListActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))

        val visit = tapMyVisit(program)
        assertEquals(MyVisitsActivity::class.java.name, visit.component!!.className)
        assertEquals("event-1", visit.getStringExtra(MyVisitsActivity.EXTRA_EVENT_ID))
        assertEquals("SCHEDULE", visit.getStringExtra(MyVisitsActivity.EXTRA_TAB))
    }
}
