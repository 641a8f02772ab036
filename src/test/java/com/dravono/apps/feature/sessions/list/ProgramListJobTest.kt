/*
 * Opens the program screen the way a screen link does and checks what it lists. MainActivity
 * resolves the link, the ProgramListActivity it starts is built and set up, and the
 * ProgramFilterFragment in its NavHostFragment holds a ViewPager2 with one ProgramListFragment per
 * day. Helpers step through every page and scroll to every list position so that each row gets
 * bound, then read the row's title and bookmark state. Tests bookmark rows, search through the
 * page's filterCommunicator, tick options in the filter sheet and switch day tabs, waiting through
 * host.awaitTrue for each result.
 */
package com.dravono.apps.feature.sessions.list

import android.view.View
import android.widget.CheckBox
import com.dravono.apps.core.ui.base.filter.FilterFragment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.net.Uri
import com.dravono.apps.core.ui.utils.SparkButton
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import com.dravono.apps.android.storedSessionBookmark
import com.dravono.apps.android.ui.main.MainActivity

/** The program list as the event home opens it for an event's program view, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramListJobTest {
    /**
     * Recreated in setUp before each test; it supplies the activity used for intents, the idling
     * and waiting, and the component's apiClient.
     */
    private lateinit var host: ConflictSheetHost

    @Before
    fun setUp() {
        host = ConflictSheetHost()
    }

    @After
    fun tearDown() {
        // Destroys the newest activity first, so ProgramListActivity goes before the MainActivity
        // that started it; the looper then runs for two seconds so pending work ends before the
        // host closes.
        controllers.asReversed().forEach { it.pause().stop().destroy() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        host.close()
    }

    /**
     * Collects every controller openProgram builds, including those from a second openProgram call
     * within one test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** The event's program view as the event home's shortcut opens it: its screen link, in the main screen. */
    private fun openProgram(eventId: String = "event-1", sessions: Int = 5): ProgramListFragment {
        // eventId picks the event whose sessions load; event-3 is used where three sessions are
        // expected instead of the default five.
        val link = Uri.parse("dravono://screen/view-1?eventId=$eventId&eventSlug=tech-summit")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(host.activity, link))
        controllers += main.setup()
        // MainActivity passes the link on by starting another activity, and idling lets that start
        // happen before nextStartedActivity is read.
        host.idle()
        val intent = requireNotNull(shadowOf(main.get()).nextStartedActivity) { "the link opened nothing" }
        val activity = Robolectric.buildActivity(ProgramListActivity::class.java, intent).also { controllers += it }.setup().get()
        // single() fails the test if the activity holds no nav host or several.
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The program screen: the filter sheet over the pages, a list each.
        val program = navHost.childFragmentManager.fragments.filterIsInstance<ProgramFilterFragment>().single()
        // Counts rows over all pages, so the wait ends only once every day's list is loaded and
        // the total equals sessions.
        host.awaitTrue("the sessions") { pages(program).flatMap { pageRows(it) }.count() == sessions }
        // The first day still to come (the event's past session has its day before them).
        return pages(program).first { it.date.isAfter(java.time.ZonedDateTime.now()) }
    }

    private fun pager(program: Fragment) = program.requireView().findViewById<ViewPager2>(R.id.programPager)!!

    /** The program's pages, each shown as it is reached. */
    private fun pages(program: Fragment): Sequence<ProgramListFragment> {
        val pager = pager(program)
        // The sequence is lazy: a page is selected, without smooth scrolling, only when it is
        // reached, and the looper is idled so ViewPager2 creates its fragment. The fragment is
        // found under the tag "f" plus the adapter's item id, and a page whose fragment is not
        // found is dropped.
        return (0 until (pager.adapter?.itemCount ?: 0)).asSequence().mapNotNull { page ->
            pager.setCurrentItem(page, false)
            host.idle()
            program.childFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(page)}") as? ProgramListFragment
        }
    }

    private fun list(fragment: ProgramListFragment) = fragment.requireView().findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!!

    /** Title and bookmark of each session row, over all the pages of the program that holds [fragment]. */
    private fun rows(fragment: ProgramListFragment) = pages(fragment.requireParentFragment()).flatMap { pageRows(it) }.toList()

    private fun pageRows(fragment: ProgramListFragment): List<Pair<String, Boolean>> {
        // A page whose view has not been created yet adds no rows instead of failing.
        if (fragment.view == null) return emptyList()
        val list = list(fragment)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.scrollToPosition(position)
            host.idle()
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@mapNotNull null
            val title = view.findViewById<TextView>(R.id.titleText) ?: return@mapNotNull null
            title.text.toString() to view.findViewById<SparkButton>(R.id.attendButton)!!.isChecked
        }
    }

    /**
     * Walks the pages in order and returns the first bound row whose title equals title;
     * firstNotNullOf throws if no page holds that row.
     */
    private fun row(fragment: ProgramListFragment, title: String): View = pages(fragment.requireParentFragment()).firstNotNullOf { page ->
        val list = list(page)
        (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            host.idle()
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.titleText)?.text == title }
        }
    }

    private fun bookmarkButton(fragment: ProgramListFragment, title: String): SparkButton =
        row(fragment, title).findViewById(R.id.attendButton)!!

    /** Taps the bookmark and runs out its check animation, at whose end the row reports the tap. */
    private fun tap(button: SparkButton) {
        button.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The conflict sheet over any page of the program that holds [fragment]. */
    private fun conflictSheet(fragment: ProgramListFragment) = fragment.requireParentFragment().childFragmentManager.fragments
        .filterIsInstance<ProgramListFragment>()
        .firstNotNullOfOrNull { page -> page.childFragmentManager.fragments.filterIsInstance<TimeConflictBottomSheetFragment>().singleOrNull() }

    @Test
    fun theProgramListsTheEventSessionsAndBookmarkingOneThatOverlapsShowsTheConflicts() {
        // Five sessions come back in day order across the pages, each with its stored bookmark
        // state.
        val fragment = openProgram()
        assertEquals(
            listOf("Welcome reception" to false, "Opening keynote" to true, "Robots at work" to false, "Sensors in the field" to true, "Closing panel" to true),
            rows(fragment),
        )

        // Robots at work starts without a bookmark, so this tap adds it, which is the case that
        // brings up the conflict sheet.
        tap(bookmarkButton(fragment, "Robots at work"))

        host.awaitTrue("the conflict sheet") { conflictSheet(fragment) != null }
        assertEquals(true, rows(fragment).toMap()["Robots at work"])
        // The bookmark stays in the store: a new list shows it.
        assertEquals(true, rows(openProgram()).toMap()["Robots at work"])
    }

    @Test
    fun aSessionsRowShowsItsTimePlaceAndTrackAndItsBookmarkReachesTheStore() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        // The time zone and locale are pinned so the time reads 09:00 - 10:00; the finally block
        // restores both defaults for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.UK)
        try {
            val fragment = openProgram("event-3", sessions = 3)
            val row = row(fragment, "Robot vision")
            assertEquals("09:00 - 10:00", row.findViewById<TextView>(R.id.timeText)!!.text.toString())
            val info = row.findViewById<RecyclerView>(R.id.infoRecyclerView)!!
            // The first child of the info list carries the place.
            assertEquals("Hall A", (info.getChildAt(0) as TextView).text.toString())
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tagsComposeView)!!.visibility)

            tap(bookmarkButton(fragment, "Robot vision"))

            host.awaitTrue("the bookmark") { rows(fragment).toMap()["Robot vision"] == true }
            // The box ticks at once; a new list shows the bookmark once the store has it.
            host.awaitTrue("the stored bookmark") { storedSessionBookmark(host.component.apiClient, "session-5") }
            assertEquals(true, rows(openProgram("event-3", sessions = 3)).toMap()["Robot vision"])
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun theProgramHasATabPerDayAndTheLastDaysPageListsOnlyThatDaysSessions() {
        // Any page's parent is the program fragment, which owns the tabs and the pager.
        val program = openProgram().requireParentFragment()
        val tabs = program.requireView().findViewById<TabLayout>(R.id.programTabs)!!
        // The days need not follow each other: the three tabs read 9, 10 and 12, taken from each
        // tab's custom view.
        assertEquals(
            listOf("9", "10", "12"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.dayOfMonthView)!!.text.toString() },
        )

        // Selecting the tab moves the pager, and idling lets the page's fragment attach before it
        // is looked up by tag.
        tabs.getTabAt(2)!!.select()
        host.idle()

        val pager = pager(program)
        assertEquals(2, pager.currentItem)
        val page = program.childFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(2)}") as ProgramListFragment
        host.awaitTrue("the last day's sessions") { pageRows(page) == listOf("Closing panel" to true) }
    }

    @Test
    fun takingASessionOutOfTheAgendaAsksNoConflicts() {
        val fragment = openProgram()

        // Opening keynote starts bookmarked, so this tap takes it out of the agenda.
        tap(bookmarkButton(fragment, "Opening keynote"))

        host.awaitTrue("the bookmark") { rows(fragment).toMap()["Opening keynote"] == false }
        // After the bookmark is removed, no page holds a conflict sheet.
        assertNull(conflictSheet(fragment))
    }

    @Test
    fun searchingNarrowsTheList() {
        val fragment = openProgram()

        // The lower-case query robot is expected to match the title Robots at work and nothing
        // else.
        fragment.filterCommunicator.search.accept(FilterCommunicator.Search("robot", true))

        host.awaitTrue("the search") { rows(fragment) == listOf("Robots at work" to false) }
    }

    /** The option [label] that the filter sheet of the program screen offers. */
    private fun filterOption(fragment: ProgramListFragment, label: String): CheckBox? {
        // The filter sheet lives in the program fragment under the tag filters.
        val filters = fragment.requireParentFragment().childFragmentManager.findFragmentByTag("filters") as FilterFragment
        val activity = fragment.requireActivity()
        // The decor view is measured and laid out at 1080 by 4000 pixels so that the filter
        // RecyclerView attaches its option rows, because only attached children are searched
        // below.
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        val list = filters.requireView().findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!!
        // Returns null until the sheet offers the label, which is what the calling test waits for.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckBox>().firstOrNull { it.text == label }
    }

    @Test
    fun filtersChosenOnTheFilterScreenAndTheSearchNarrowTheListTogether() {
        val fragment = openProgram("event-3", sessions = 3)
        // The list hands the filters its program offers to the filter sheet; the user ticks one there.
        host.awaitTrue("the offered filters") { filterOption(fragment, "AI") != null }

        // Ticking AI leaves two of event-3's three sessions.
        filterOption(fragment, "AI")!!.performClick()
        host.awaitTrue("the filter") { rows(fragment).map { it.first } == listOf("Robot vision", "Edge AI chips") }
        // The program screen counts the sessions that the chosen filters leave.
        host.awaitTrue("the count") { fragment.filterCommunicator.filterCount.value == 2 }

        // The search applies on top of the ticked filter: of Robot vision and Edge AI chips only
        // Robot vision matches robot, so the count drops from 2 to 1.
        fragment.filterCommunicator.search.accept(FilterCommunicator.Search("robot", true))
        host.awaitTrue("the search") { rows(fragment).map { it.first } == listOf("Robot vision") }
        host.awaitTrue("the count") { fragment.filterCommunicator.filterCount.value == 1 }
        // The program screen is named after its view.
        host.awaitTrue("the title") { (fragment.requireActivity() as com.valsafen.android.internal.injection.f0).Y()?.title == "Program" }
    }
}
