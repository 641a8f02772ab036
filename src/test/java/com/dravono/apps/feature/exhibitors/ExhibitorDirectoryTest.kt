/*
 * Exercises the exhibitor directory under Robolectric: each test starts ExhibitorsActivity through
 * CatalogHost for view "view-exhibitors" in event "event-1" and waits until the list has bound its
 * three rows. It then drives search, a filter or a bookmark, and checks the rows, the empty
 * screen, a toast, or the bookmark flag read back through the API client. The helper extensions
 * walk from the activity's single fragment to its single child, the directory, and from there to
 * the children tagged "content" and "filters". Rows are read only after host.layout has measured
 * the window, because a RecyclerView binds no children before layout.
 */
package com.dravono.apps.feature.exhibitors

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterFragment
import com.dravono.apps.feature.exhibitors.list.ExhibitorListContext
import com.dravono.apps.feature.exhibitors.list.ExhibitorsListFragment
import com.dravono.apps.feature.items.CatalogHost
import com.valsafen.android.internal.component.RetainedScope
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The exhibitor directory of an event, opened as the event's shortcuts open it. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorDirectoryTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own backend started
     * from the seed file, with the seed user signed in.
     */
    private val host = CatalogHost()

    /**
     * Destroys the started activities and stops the backend, so that nothing runs on into the next
     * test.
     */
    @After
    fun tearDown() = host.close()

    /**
     * start() idles the main looper for 300 ms before it returns, but API answers come on
     * background threads and can arrive later, so each test still waits for its rows.
     */
    private fun open(): ExhibitorsActivity = host.start(
        ExhibitorsActivity::class.java,
        ExhibitorsActivity.createIntent(host.component.application, "view-exhibitors", ExhibitorListContext.Event("event-1"), "Exhibitors", Color.RED),
    )

    /**
     * single() throws on zero or several fragments, so a change in the shape of the fragment tree
     * stops the tests at once instead of letting them read the wrong screen.
     */
    private fun ExhibitorsActivity.directory() = supportFragmentManager.fragments.single().childFragmentManager.fragments.single()

    private fun ExhibitorsActivity.list() = directory().childFragmentManager.findFragmentByTag("content") as ExhibitorsListFragment

    private fun ExhibitorsActivity.filters() = directory().childFragmentManager.findFragmentByTag("filters") as FilterFragment

    /**
     * Each row becomes its non-empty texts joined by " | ", so a row with a name and a second text
     * reads as "Acme Robotics | Hall A, 12".
     */
    private fun ExhibitorsActivity.rows() = host.rows(this, list().requireView().requireViewById(R.id.recyclerView))

    /**
     * Lays out first so the rows are bound; single() throws unless exactly one bound row carries
     * the name.
     */
    private fun ExhibitorsActivity.row(name: String): View {
        host.layout(this)
        val list = list().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.single { it.requireViewById<TextView>(R.id.exhibitorName).text == name }
    }

    /**
     * Reads the flag from the backend instead of the UI, so a pass shows that the change was
     * stored and not only drawn.
     */
    private fun bookmarked(exhibitorId: String) = host.component.apiClient
        .execute("Exhibitor", "query Exhibitor { x }", JSONObject().put("exhibitorId", exhibitorId))
        .getJSONObject("exhibitor").getBoolean("isBookmarked")

    @Test
    fun directoryListsTheEventsExhibitorsByName() {
        val activity = open()
        host.awaitTrue("the exhibitors") { activity.rows().size == 3 }
        // Three exhibitors, in order of name.
        assertEquals(listOf("Acme Robotics | Hall A, 12", "Bright Sensors | Hall B, 3", "Cobot Works | Hall A, 40"), activity.rows())
    }

    @Test
    fun searchAndAChosenFilterNarrowTheDirectoryTogether() {
        val activity = open()
        host.awaitTrue("the exhibitors") { activity.rows().size == 3 }
        // The list hands the filters of its answer to the filter screen; the user ticks one there.
        host.awaitTrue("the offered filters") { RetainedScope.of(activity).filterCommunicator.eventFilters.hasValue() }
        RetainedScope.of(activity).filterCommunicator.search.accept(FilterCommunicator.Search("robot", true))
        // Bright Sensors drops out, and two rows remain.
        host.awaitTrue("the search") { activity.rows() == listOf("Acme Robotics | Hall A, 12", "Cobot Works | Hall A, 40") }
        val germany = filterOption(activity, "Germany")
        // The tick is added to the running search: only the row that matches both remains, so a
        // filter narrows the search instead of replacing it.
        germany.performClick()
        host.awaitTrue("search and filter") { activity.rows() == listOf("Cobot Works | Hall A, 40") }
    }

    private fun filterOption(activity: ExhibitorsActivity, label: String): CheckBox {
        host.layout(activity)
        val list = activity.filters().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // filterIsInstance skips rows of the filter list that are not CheckBoxes; first() throws
        // if no option has the label.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == label }
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyScreen() {
        val activity = open()
        host.awaitTrue("the exhibitors") { activity.rows().size == 3 }
        // "submarine" matches none of the three exhibitors.
        RetainedScope.of(activity).filterCommunicator.search.accept(FilterCommunicator.Search("submarine", true))
        host.awaitTrue("the empty screen") {
            activity.list().requireView().requireViewById<View>(R.id.errorView).visibility == View.VISIBLE
        }
    }

    @Test
    fun bookmarkingAnExhibitorKeepsItInTheStore() {
        val activity = open()
        host.awaitTrue("the exhibitors") { activity.rows().size == 3 }
        activity.row("Bright Sensors").requireViewById<CheckBox>(R.id.exhibitorBookmark).performClick()
        // Waits for the row to be rebound as checked before the stored state is asked for.
        host.awaitTrue("the bookmark") { activity.row("Bright Sensors").requireViewById<CheckBox>(R.id.exhibitorBookmark).isChecked }
        assertTrue(bookmarked("exhibitor-2"))
        // A second click takes the bookmark back off.
        activity.row("Bright Sensors").requireViewById<CheckBox>(R.id.exhibitorBookmark).performClick()
        host.awaitTrue("the bookmark removed") { !activity.row("Bright Sensors").requireViewById<CheckBox>(R.id.exhibitorBookmark).isChecked }
        assertFalse(bookmarked("exhibitor-2"))
    }

    @Test
    fun aFailedBookmarkShowsTheErrorAndKeepsTheRow() {
        val activity = open()
        host.awaitTrue("the exhibitors") { activity.rows().size == 3 }
        // With the backend closed, the bookmark request cannot succeed.
        host.backend.close()
        activity.row("Cobot Works").requireViewById<CheckBox>(R.id.exhibitorBookmark).performClick()
        // Any toast counts; its text is not checked.
        host.awaitTrue("the error") { ShadowToast.getTextOfLatestToast() != null }
        // The row is still there and stays unbookmarked after the failure.
        assertFalse(activity.row("Cobot Works").requireViewById<CheckBox>(R.id.exhibitorBookmark).isChecked)
    }
}
