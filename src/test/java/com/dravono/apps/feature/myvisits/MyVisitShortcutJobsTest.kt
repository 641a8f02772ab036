/*
 * Starts the whole app against a running backend and walks real screens from its start. It signs
 * in the seed user, goes through splash to main, and opens the tech community from the home tab.
 * From there it reaches the community's program, an event's program, "My visit" and people pages.
 * Robolectric does not start activities by itself: each tap is followed by reading the intent
 * recorded on the application, and start builds that activity while noting its controller for
 * tearDown to close. Views are measured and laid out by hand so that lists create their rows, and
 * awaitTrue polls until the backend data shows. The last test reads every screen's times twice,
 * once before and once after the event home's zone toggle.
 */
package com.dravono.apps.feature.myvisits

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.data.model.SelfUser
import com.dravono.apps.feature.community.details.CommunityFragment
import com.dravono.apps.feature.community.event.details.EventFragment
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerFragment
import com.dravono.apps.feature.myvisits.people.MyConnectionsFragment
import com.dravono.apps.feature.myvisits.schedule.MyScheduleFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment
import com.dravono.apps.feature.sessions.list.ProgramFilterFragment
import com.dravono.apps.feature.sessions.list.ProgramListFragment
import com.dravono.apps.feature.sessions.list.ProgramListActivity
import com.google.android.material.tabs.TabLayout
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.paging.PagingErrorView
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
import java.util.Locale
import java.util.TimeZone

/**
 * "My visit" from a program screen, from the app's start: a community's, on its tabs, and an event's; a community's
 * program; the times of an event's screens in the zone its home's toggle chose.
 */
@RunWith(RobolectricTestRunner::class)
class MyVisitShortcutJobsTest {
    @get:Rule
    val running = RunningBackend()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    /**
     * Cast to AppComponent so the tests can reach the repositories and API pieces it exposes.
     */
    private val component get() = app.S1() as AppComponent
    /**
     * Every controller built by these tests, so closeScreens can close all of them after each
     * test.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = closeScreens(started)

    /**
     * Runs every task queued on the main looper, letting clicks, navigation and posted loads
     * finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun <T : android.app.Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    /** The home tab of the signed-in seed user, the tech community opened from its list. */
    private fun openTechCommunity(): HomeTabDecisionMakerFragment {
        // Signs the seed user in before the splash starts, so the splash goes on to the main
        // screen.
        signInSeedUser(running.backend, component)
        started += Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances the main looper by 500 ms so the splash can hand over; requireNotNull then
        // fails fast if it started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val main = start(MainActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
        idle()
        // The home fragment is a child of the main activity's primary navigation fragment.
        val home = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeTabDecisionMakerFragment>().single()
        val list = { home.shownFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }
        // measure(0, 0) plus a fixed 1080x1920 layout makes the RecyclerView create its rows; one
        // child means the single community.
        awaitTrue("the communities") { list().apply { measure(0, 0); layout(0, 0, 1080, 1920) }.childCount == 1 }
        list().getChildAt(0).performClick()
        idle()
        return home
    }

    /** Taps the program screen's "my visit" once it shows, and returns the screen it starts. */
    private fun tapMyVisit(program: ProgramListActivity): Intent {
        // A lambda re-finds the button on each poll, because the view may not exist yet.
        val button = { program.findViewById<View>(R.id.programMyVisitButton)!! }
        awaitTrue("the my visit action") { button().visibility == View.VISIBLE }
        button().performClick()
        idle()
        return requireNotNull(shadowOf(app).nextStartedActivity)
    }

    /** Lays out the whole screen of [activity], so that its pages and rows are made, and returns its root. */
    private fun layout(activity: android.app.Activity): View = activity.window.decorView.apply {
        // Exact 1080x4000 specs give a tall screen, so pagers and lists create more of their pages
        // and rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The session titles of [list], each row reached in turn. */
    private fun titles(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.titleText)?.text?.toString()
    }

    /** The tech community's "Community program", opened from its home. */
    private fun openCommunityProgram(): ProgramListActivity {
        val home = openTechCommunity()
        val views = { (home.shownFragment as CommunityFragment).requireView().findViewById<android.view.ViewGroup>(R.id.communityViews)!! }
        // The community shows one view entry, which must read "Community program".
        awaitTrue("the community's views") { views().childCount == 1 }
        assertEquals("Community program", (views().getChildAt(0) as TextView).text)
        views().getChildAt(0).performClick()
        idle()
        return start(ProgramListActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun aCommunityProgramListsItsEventsSessionsAndOpensTheCommunitysMyVisitOnItsSchedule() {
        val program = openCommunityProgram()
        // A page a day of the sessions of the community's events (the first, Tech Summit's past session's); the last day is event-3's.
        val filter = program.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProgramFilterFragment>().single()
        val pager = filter.requireView().findViewById<ViewPager2>(R.id.programPager)!!
        // Four pages, one per day of the community's sessions; index 3 is the last.
        awaitTrue("the community's program days") { pager.adapter?.itemCount == 4 }
        // false jumps straight to the page without animating.
        pager.setCurrentItem(3, false)
        idle()
        // The pager's FragmentStateAdapter tags each page fragment "f" followed by its item id, so
        // the tag finds page 3.
        val page = { filter.childFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(3)}") as? ProgramListFragment }
        awaitTrue("the last day's sessions") {
            page()?.view?.let { titles(it.findViewById(R.id.recyclerView)!!) } == listOf("Robot vision", "Robot arms", "Edge AI chips")
        }

        val visit = start(MyCommunityVisitsActivity::class.java, tapMyVisit(program))
        val tabs = visit.findViewById<TabLayout>(R.id.myVisitsTabs)!!
        assertEquals(
            listOf("Connections", "Schedule", "Products", "Exhibitors", "Videos"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() },
        )
        // Index 1 of the tab list above is Schedule, the tab the program's shortcut asks for.
        assertEquals(1, visit.findViewById<ViewPager2>(R.id.myVisitsPager)!!.currentItem)
        assertEquals("Tech community", visit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.myVisitsToolbar)!!.title)
        // The schedule: the user's bookmarked sessions and meetings of the community's events still to come.
        val schedule = { visit.supportFragmentManager.fragments.filterIsInstance<MyScheduleFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)!! }
        // A 19200-pixel layout is tall enough for every schedule row to be created at once.
        val shown = { schedule().apply { measure(0, 0); layout(0, 0, 1080, 19200) }.let { l -> (0 until l.childCount).mapNotNull { l.getChildAt(it).findViewById<TextView>(R.id.scheduleTitle)?.text?.toString() } } }
        awaitTrue("the community's schedule") { shown().size == 5 }
        assertEquals(listOf("Opening keynote", "Acme Robotics with Grace Hopper", "Sensors in the field", "Meeting with Alan Turing", "Closing panel"), shown())
        // A meeting opens in the event it belongs to.
        val rows = schedule()
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.scheduleTitle)?.text == "Meeting with Alan Turing" }.performClick()
        idle()
        // The meeting row starts a screen for event-1, the event the meeting belongs to.
        assertEquals("event-1", requireNotNull(shadowOf(app).nextStartedActivity).getStringExtra("event_id"))
    }

    @Test
    fun aCommunitysConnectionsListThePeopleMetAtItsEventsOnceEachAndOpenThem() {
        val visitIntent = tapMyVisit(openCommunityProgram())
        // Copies the intent, so the later start for another user gets its own unchanged copy.
        val visit = start(MyCommunityVisitsActivity::class.java, Intent(visitIntent))
        // Tab 0 is Connections.
        visit.findViewById<TabLayout>(R.id.myVisitsTabs)!!.getTabAt(0)!!.select()
        // Lays the activity out on every call, so the connections page and its rows exist when
        // they are read.
        val connections = { activity: android.app.Activity ->
            layout(activity)
            (activity as MyCommunityVisitsActivity).supportFragmentManager.fragments.filterIsInstance<MyConnectionsFragment>().singleOrNull()?.view
        }
        val list = { connections(visit)?.findViewById<RecyclerView>(R.id.recyclerView) }
        val names = { list()?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.personName)!!.text.toString() } } }
        // Event by event: Grace Hopper met at Design Days (January), Alan Turing at Tech Summit (March), and her again.
        awaitTrue("the community's connections") { names() == listOf("Grace Hopper", "Alan Turing") }
        // A row opens that person's page.
        list()!!.getChildAt(1).performClick()
        idle()
        val carousel = start(PeopleCarouselActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
        val shown = { text: String -> ArrayList<View>().also { layout(carousel).findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        awaitTrue("Alan Turing's page") { shown("Researcher, Bletchley Park") }

        // A user with no connections sees the empty text.
        signInSeedUser(running.backend, component, SelfUser("user-4"), "katherine@example.com")
        val other = start(MyCommunityVisitsActivity::class.java, Intent(visitIntent))
        other.findViewById<TabLayout>(R.id.myVisitsTabs)!!.getTabAt(0)!!.select()
        val empty = { connections(other)?.findViewById<PagingErrorView>(R.id.errorView) }
        // The error view doubles as the empty state; it must be visible with the empty title and
        // no rows behind it.
        awaitTrue("the empty text") { empty()?.visibility == View.VISIBLE && empty()?.title == "No connections yet" }
        assertEquals(0, connections(other)!!.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }

    /** The Tech Summit's home, opened from its community's list: its rows, laid out. */
    private fun openTechSummit(): () -> List<TextView> {
        component.eventAdRepository.a("event-1")
        val home = openTechCommunity()
        // Casts every child to TextView, so the event home's rows must all be plain text views.
        val rows = { list: RecyclerView -> list.apply { measure(0, 0); layout(0, 0, 1080, 19200) }.let { l -> (0 until l.childCount).map { l.getChildAt(it) as TextView } } }
        val events = { home.shownFragment!!.requireView().findViewById<RecyclerView>(R.id.eventsList)!! }
        // Three events are listed; child 1 is the one whose home is opened.
        awaitTrue("the community's events") { home.shownFragment is CommunityFragment && rows(events()).size == 3 }
        events().getChildAt(1).performClick()
        idle()
        val eventHome = { rows((home.shownFragment as EventFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!) }
        awaitTrue("the event's home") { home.shownFragment is EventFragment && eventHome().any { it.text == "Program" } }
        // Returns a reader rather than a list, so callers see the rows again after the zone toggle
        // changes them.
        return eventHome
    }

    /** The event's program list, opened from its home. */
    private fun openProgram(eventHome: () -> List<TextView>): ProgramListActivity {
        eventHome().single { it.text == "Program" }.performClick()
        idle()
        return start(ProgramListActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun anEventProgramOpensTheEventsMyVisit() {
        val program = openProgram(openTechSummit())

        val visit = tapMyVisit(program)
        // The event program's shortcut targets the event's MyVisitsActivity, on its SCHEDULE tab,
        // for event-1.
        assertEquals(MyVisitsActivity::class.java.name, visit.component!!.className)
        assertEquals("event-1", visit.getStringExtra(MyVisitsActivity.EXTRA_EVENT_ID))
        assertEquals("SCHEDULE", visit.getStringExtra(MyVisitsActivity.EXTRA_TAB))
    }

    /** The row of [list] whose [titleId] view reads [title], each row reached in turn; null while none does. */
    private fun row(list: RecyclerView?, titleId: Int, title: String): View? = (0 until (list?.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        list!!.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<TextView>(titleId)?.text == title }
    }

    /** The row under [root] of the laid-out [activity] whose shown title reads [title]; null while none does. */
    private fun titled(activity: android.app.Activity, root: View?, title: String): View? {
        // Lays out on every call, and keeps only a shown titleText match, so hidden copies of the
        // same text are skipped.
        layout(activity)
        val titles = ArrayList<View>().also { root?.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
        return titles.firstOrNull { it.id == R.id.titleText && it.isShown }?.parent as? View
    }

    /**
     * Swaps an en dash for a hyphen, so "10:00 – 11:00" compares as "10:00 - 11:00".
     */
    private fun View.time(id: Int) = findViewById<TextView>(id)!!.text.toString().replace('–', '-')

    /**
     * The keynote's and a meeting's times as the event's screens show them, from its home: the program list, the
     * keynote's related sessions and their list (Robots at work's), my visit's schedule, the keynote's conflict sheet
     * over it, my visit's meetings and its saved videos, and Alan Turing's first free slot on his page.
     */
    private fun shownTimes(eventHome: () -> List<TextView>): List<String> {
        val program = openProgram(eventHome)
        val filter = program.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ProgramFilterFragment>().single()
        val pager = filter.requireView().findViewById<ViewPager2>(R.id.programPager)!!
        // Reads the list of the pager's page at index 1, the day this test expects the keynote on.
        val firstDay = { filter.childFragmentManager.findFragmentByTag("f${pager.adapter?.getItemId(1)}")?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Selects the page inside the predicate, so it is selected again on each poll until its
        // list holds the keynote.
        awaitTrue("the keynote in the program") { pager.setCurrentItem(1, false); row(firstDay(), R.id.titleText, KEYNOTE) != null }
        val times = mutableListOf("program: " + row(firstDay(), R.id.titleText, KEYNOTE)!!.time(R.id.timeText))

        // The keynote's page: Robots at work among its related sessions, and in all of them ("See all").
        row(firstDay(), R.id.titleText, KEYNOTE)!!.performClick()
        idle()
        val details = start(ProgramCarouselActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
        val shown = { root: View?, title: String -> titled(details, root, title) }
        awaitTrue("the related sessions") { shown(details.window.decorView, ROBOTS) != null }
        times += "related: " + shown(details.window.decorView, ROBOTS)!!.time(R.id.timeText)
        details.findViewById<View>(R.id.linkedCardSeeAll)!!.performClick()
        idle()
        // The last child of the details nav host is the screen the "See all" click navigated to.
        val linked = { details.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments.lastOrNull() as? LinkedProgramListFragment }
        awaitTrue("all related sessions") { shown(linked()?.view, ROBOTS) != null }
        times += "linked: " + shown(linked()?.view, ROBOTS)!!.time(R.id.timeText)

        val visit = start(MyVisitsActivity::class.java, tapMyVisit(program))
        val schedule = visit.supportFragmentManager.fragments.filterIsInstance<MyScheduleFragment>().single()
        val scheduleRow = { title: String -> row(schedule.requireView().findViewById(R.id.recyclerView), R.id.scheduleTitle, title) }
        awaitTrue("the schedule") { scheduleRow(MEETING) != null }
        // The keynote and the meeting both appear on the schedule, each with its own time.
        times += listOf(KEYNOTE, MEETING).map { "schedule: " + scheduleRow(it)!!.time(R.id.scheduleTime) }

        // The keynote's conflict marker opens the sheet. The meeting (10:45 - 11:30) overlaps the
        // keynote (10:00 - 11:00), so the meeting is listed there.
        scheduleRow(KEYNOTE)!!.findViewById<View>(R.id.scheduleConflict)!!.performClick()
        idle()
        val sheet = schedule.childFragmentManager.fragments.filterIsInstance<TimeConflictBottomSheetFragment>().single()
        val sheetRow = { row(sheet.view?.findViewById(R.id.time_conflict_list), R.id.time_conflict_item_title, MEETING) }
        awaitTrue("the conflict sheet") { sheetRow() != null }
        times += "sheet: " + sheetRow()!!.time(R.id.time_conflict_item_time)
        // Closes the sheet so the following tab taps act on the visit screen.
        sheet.requireView().findViewById<View>(R.id.time_conflict_close)!!.performClick()
        idle()

        val tabs = visit.findViewById<TabLayout>(R.id.myVisitsTabs)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Meetings" }.select()
        idle()
        val meetingRow = { row(visit.findViewById(R.id.meetingsList), R.id.meetingTitle, MEETING) }
        awaitTrue("the meetings") { meetingRow() != null }
        times += "meetings: " + meetingRow()!!.time(R.id.meetingTime)

        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Videos" }.select()
        idle()
        // Takes the first resumed fragment that has a RecyclerView, which after the tab switch is
        // the videos page.
        val videos = { visit.supportFragmentManager.fragments.filter { it.isResumed }.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) } }
        val videoRow = { row(videos(), R.id.videoTitle, KEYNOTE) }
        awaitTrue("the videos") { videoRow() != null }
        times += "videos: " + videoRow()!!.time(R.id.videoTime)

        // Alan Turing's page, from my visit's connections: his free slots.
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Connections" }.select()
        idle()
        val people = { visit.supportFragmentManager.fragments.filterIsInstance<MyConnectionsFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val alanRow = { row(people(), R.id.personName, "Alan Turing") }
        awaitTrue("the connections") { alanRow() != null }
        alanRow()!!.performClick()
        idle()
        val alan = start(PeopleCarouselActivity::class.java, requireNotNull(shadowOf(app).nextStartedActivity))
        // Finds the shown "Free slots" label; its parent card holds the slot rows, and row 0 is
        // the first free slot.
        val slots = { ArrayList<View>().also { layout(alan).findViewsWithText(it, "Free slots", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown }?.parent as? View }
        awaitTrue("the free slots") { slots() != null }
        times += "slots: " + (slots()!!.findViewById<android.view.ViewGroup>(R.id.cardRows)!!.getChildAt(0) as TextView).text
        return times
    }

    @Test
    fun theEventHomesTimeZoneRowSetsTheTimesOfTheProgramMyVisitAndTheConflictSheetTogether() {
        // Saves the zone and locale so the finally block can restore them for other tests.
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        // The device is not in the event's zone (Tech Summit is in Europe/Paris).
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        Locale.setDefault(Locale.UK)
        try {
            val eventHome = openTechSummit()
            // Reads times only once event-1 is in the events repository's cache.
            awaitTrue("the user's events") { component.eventsRepository.getCachedEvent("event-1") != null }
            assertEquals(
                listOf(
                    "program: 10:00 - 11:00", "related: 10:30 - 11:30", "linked: 10:30 - 11:30", "schedule: 10:00 - 11:00", "schedule: 10:45 - 11:30",
                    "sheet: 10:45 - 11:30", "meetings: 10:45 - 11:30", "videos: 10:00 - 11:00", "slots: 10 Mar 2027, 14:00 - 14:30",
                ),
                shownTimes(eventHome),
            )

            // Tapping the zone row switches to the device's zone, and its label changes to "Times
            // in your time zone".
            eventHome().single { it.text == "Times in the event's time zone (Europe/Paris)" }.performClick()
            awaitTrue("the device's zone chosen") { eventHome().any { it.text == "Times in your time zone" } }
            // Every time moves six hours earlier: 10:00 becomes 04:00, and the 14:00 slot becomes
            // 08:00.
            assertEquals(
                listOf(
                    "program: 04:00 - 05:00", "related: 04:30 - 05:30", "linked: 04:30 - 05:30", "schedule: 04:00 - 05:00", "schedule: 04:45 - 05:30",
                    "sheet: 04:45 - 05:30", "meetings: 04:45 - 05:30", "videos: 04:00 - 05:00", "slots: 10 Mar 2027, 08:00 - 08:30",
                ),
                shownTimes(eventHome),
            )
        } finally {
            // Restored in finally, so a failed assertion still leaves the defaults as they were.
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    /**
     * Titles that shownTimes searches for across the program, schedule, sheet, meetings and videos
     * screens.
     */
    private companion object {
        const val KEYNOTE = "Opening keynote"
        const val MEETING = "Acme Robotics with Grace Hopper"
        const val ROBOTS = "Robots at work"
    }
}
