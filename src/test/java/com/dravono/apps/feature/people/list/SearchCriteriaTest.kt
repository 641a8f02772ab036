/*
 * Drives the people list for event-1 through a CatalogHost, opens the matchmaking criteria from
 * the list's menu, edits the saved criteria, and then checks two things: the list stored in the
 * person repository and the recommendation order back on the list. Each step waits on a condition
 * with host.awaitTrue instead of idling once, and tearDown closes the host after every test.
 */
package com.dravono.apps.feature.people.list

import android.graphics.Color
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.list.criteria.SearchCriteriaFragment
import com.dravono.apps.feature.people.list.list.PeopleFragment
import com.dravono.apps.feature.people.list.list.PeopleListFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The matchmaking criteria, opened from the people list's menu, as the seed user. */
@RunWith(RobolectricTestRunner::class)
class SearchCriteriaTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host.
     */
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * Builds the intent through the activity's own createIntent, so the list starts as the app
     * starts it, scoped to event-1.
     */
    private fun open(): PeopleListActivity = host.start(
        PeopleListActivity::class.java,
        PeopleListActivity.createIntent(host.component.application, "view-people", ContentContext.Event("event-1"), "People", Color.BLUE),
    )

    /**
     * The current screen is the single child of the single top-level fragment, or null while one
     * screen replaces another; single() throws if the activity ever holds more than one top-level
     * fragment.
     */
    private fun PeopleListActivity.screen() = supportFragmentManager.fragments.single().childFragmentManager.fragments.singleOrNull()

    /**
     * Rows come from the fragment tagged "content" inside the current screen, and the !! needs a
     * screen to be shown, which is why the final wait checks for a PeopleFragment before calling
     * this.
     */
    private fun PeopleListActivity.rows() =
        host.rows(this, (screen()!!.childFragmentManager.findFragmentByTag("content") as PeopleListFragment).requireView().requireViewById(R.id.recyclerView))

    @Test
    fun aSuggestedCriterionAddedAndOneRemovedAreSavedAndRecommendThePeopleWhoMatch() {
        val activity = open()
        // The list must hold its three people before the menu is used.
        host.awaitTrue("the people") { activity.rows().size == 3 }
        shadowOf(activity).clickMenuItem(R.id.peopleListCriteria)
        host.awaitTrue("the criteria screen") { activity.screen() is SearchCriteriaFragment }
        val screen = activity.screen()!!.requireView()
        val tags = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        // Each tag row reads as the criterion, two spaces and a removal cross, so the expected
        // strings carry them exactly.
        host.awaitTrue("the saved criteria") { host.rows(activity, tags) == listOf("AI  ×", "Robotics  ×") }

        // Typing asks for suggestions once typing pauses; the suggestion picked becomes a criterion.
        val field = screen.requireViewById<AutoCompleteTextView>(R.id.editText)
        field.setText("ru")
        // Checks both that exactly one suggestion came back and that it is Rust.
        host.awaitTrue("the suggestion") { field.adapter.count == 1 && field.adapter.getItem(0) == "Rust" }
        // Calls the listener directly with position 0, which picks the one suggestion without
        // showing a drop-down.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        host.awaitTrue("the added criterion") { host.rows(activity, tags) == listOf("AI  ×", "Robotics  ×", "Rust  ×") }
        // The first row is AI, so removing it should leave Robotics then Rust.
        tags.getChildAt(0).performClick()
        // Reads the repository, not the screen, so the removal is known to be stored.
        host.awaitTrue("the stored criteria") { host.component.personRepository.myCriteria.blockingFirst() == listOf("Robotics", "Rust") }

        // Grace is interested in Rust: back on the list, it now recommends her first.
        activity.onBackPressed()
        // While back navigation is under way the screen may be null or a different fragment; the
        // safe cast and orEmpty turn those cases into no rows, so the wait keeps polling instead
        // of throwing.
        host.awaitTrue("the recommendation") {
            val rows = (activity.screen() as? PeopleFragment)?.view?.let { activity.rows() }.orEmpty()
            // Passes once Grace's row sits above Ada's.
            rows.size >= 3 && rows.indexOfFirst { it.startsWith("Grace Hopper") } < rows.indexOfFirst { it.startsWith("Ada Lovelace") }
        }
    }
}
