package com.dravono.apps.feature.sessions.list

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.ConflictSheetHost
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import androidx.navigation.fragment.NavHostFragment
import com.valsafen.android.internal.filtermodel.DisplayType
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FlatFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The program list as the app opens it for an event's program view, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProgramListJobTest {
    private lateinit var host: ConflictSheetHost

    @Before
    fun setUp() {
        host = ConflictSheetHost()
    }

    @After
    fun tearDown() = host.close()

    private fun openProgram(eventId: String = "event-1", sessions: Int = 4): ProgramListFragment {
        val intent = ProgramListActivity.createIntent(host.activity, "view-1", ContentContext.Event(eventId), "Program", 0xFF3366FF.toInt())
        val activity = Robolectric.buildActivity(ProgramListActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = navHost.childFragmentManager.fragments.filterIsInstance<ProgramListFragment>().single()
        host.awaitTrue("the sessions") { rows(fragment).size == sessions }
        return fragment
    }

    private fun list(fragment: ProgramListFragment) = fragment.requireView().findViewById<RecyclerView>(com.dravono.apps.android.R.id.recyclerView)!!

    /** Title and bookmark of each session row. */
    private fun rows(fragment: ProgramListFragment): List<Pair<String, Boolean>> {
        val list = list(fragment)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
            list.scrollToPosition(position)
            host.idle()
            val view = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@mapNotNull null
            val title = view.findViewById<TextView>(R.id.titleText) ?: return@mapNotNull null
            title.text.toString() to view.findViewById<CheckBox>(R.id.bookmarkButton)!!.isChecked
        }
    }

    private fun bookmarkButton(fragment: ProgramListFragment, title: String): CheckBox {
        val list = list(fragment)
        return (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            host.idle()
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.titleText)?.text == title }
                ?.findViewById<CheckBox>(R.id.bookmarkButton)
        }
    }

    private fun conflictSheet(fragment: ProgramListFragment) =
        fragment.childFragmentManager.fragments.filterIsInstance<TimeConflictBottomSheetFragment>().singleOrNull()

    @Test
    fun theProgramListsTheEventSessionsAndBookmarkingOneThatOverlapsShowsTheConflicts() {
        val fragment = openProgram()
        assertEquals(
            listOf("Opening keynote" to true, "Robots at work" to false, "Sensors in the field" to true, "Closing panel" to true),
            rows(fragment),
        )

        bookmarkButton(fragment, "Robots at work").performClick()

        host.awaitTrue("the conflict sheet") { conflictSheet(fragment) != null }
        assertEquals(true, rows(fragment).toMap()["Robots at work"])
        // The bookmark stays in the store: a new list shows it.
        assertEquals(true, rows(openProgram()).toMap()["Robots at work"])
    }

    @Test
    fun takingASessionOutOfTheAgendaAsksNoConflicts() {
        val fragment = openProgram()

        bookmarkButton(fragment, "Opening keynote").performClick()

        host.awaitTrue("the bookmark") { rows(fragment).toMap()["Opening keynote"] == false }
        assertNull(conflictSheet(fragment))
    }

    @Test
    fun searchingNarrowsTheList() {
        val fragment = openProgram()

        fragment.filterCommunicator.search.accept(FilterCommunicator.Search("robot", true))

        host.awaitTrue("the search") { rows(fragment) == listOf("Robots at work" to false) }
    }

    @Test
    fun filtersChosenOnTheFilterScreenAndTheSearchNarrowTheListTogether() {
        val fragment = openProgram("event-3", sessions = 3)
        val track = FlatFilter(
            "track", DisplayType.LIST_MULTIPLE_CHOICE, "Track", null,
            listOf(FilterOption("AI", "AI"), FilterOption("Hardware", "Hardware")),
        )

        fragment.filterCommunicator.filters.accept(listOf(track.toggle(FilterOption("AI", "AI"))))
        host.awaitTrue("the filter") { rows(fragment).map { it.first } == listOf("Robot vision", "Edge AI chips") }

        fragment.filterCommunicator.search.accept(FilterCommunicator.Search("robot", true))
        host.awaitTrue("the search") { rows(fragment).map { it.first } == listOf("Robot vision") }
    }
}
