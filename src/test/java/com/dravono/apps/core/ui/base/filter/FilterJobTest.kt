/*
 * Robolectric tests of FilterFragment inside FilterHostActivity. Filter definitions and a result
 * count go into the shared FilterCommunicator, and the screen's checkboxes are clicked. The tests
 * then read what reaches the activity's received list, the communicator's selected labels and
 * search, and which views are visible. The io scheduler runs in place during each test and is
 * reset afterwards. Two definitions are used: a LIST filter with two values and a TREE filter with
 * one parent and two children.
 */
package com.dravono.apps.core.ui.base.filter

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventfilter.EventFilterType
import com.valsafen.android.internal.eventfilter.EventFilterValue
import com.valsafen.android.internal.eventfilter.FilterItem
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The filter screen opened from a list's activity: the filters chosen there reach the list. */
@RunWith(RobolectricTestRunner::class)
class FilterJobTest {

    /**
     * Checkboxes are found by each value's label, the second argument. The FilterItem results
     * carry the code, the first argument.
     */
    private val formats = EventFilter(
        id = "format", name = "format", title = "Format", type = EventFilterType.LIST,
        values = listOf(EventFilterValue("workshop", "Workshop"), EventFilterValue("keynote", "Keynote")),
    )
    /**
     * Physics and Biology name Science as their parentCode, which is why choosing Science chooses
     * them too.
     */
    private val topics = EventFilter(
        id = "topic", name = "topic", title = "Topic", type = EventFilterType.TREE,
        values = listOf(
            EventFilterValue("science", "Science"),
            EventFilterValue("physics", "Physics", parentCode = "science"),
            EventFilterValue("biology", "Biology", parentCode = "science"),
        ),
    )

    @Before
    fun inPlace() {
        // The view model listens on the io scheduler; run it in place.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun open(): FilterHostActivity {
        val activity = Robolectric.buildActivity(FilterHostActivity::class.java).setup().get()
        // Filters and the count are pushed after setup, so the screen receives them through the
        // communicator it already observes. noFiltersShowsTheEmptyView skips open to see the
        // screen with none.
        activity.communicator.eventFilters.accept(listOf(formats, topics))
        activity.communicator.filterCount.accept(12)
        idle(activity)
        return activity
    }

    private fun idle(activity: FilterHostActivity) {
        // Runs main-looper work due within one second. It then lays the container out 4000 px tall
        // so every filter row is a laid-out RecyclerView child that checkBox can find.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.requireViewById<View>(FilterHostActivity.CONTAINER_ID).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
    }

    private fun checkBox(activity: FilterHostActivity, label: String): CheckBox {
        val list = activity.filterFragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // Searches only the list's current children that are CheckBox views themselves, and first
        // throws if no row has that text.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == label }
    }

    @Test
    fun chosenFiltersReachTheListThatOpenedTheScreen() {
        val activity = open()
        val view = activity.filterFragment.requireView()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.content).visibility)
        assertEquals("Show 12 results", view.requireViewById<Button>(R.id.showButton).text.toString())

        checkBox(activity, "Workshop").performClick()
        idle(activity)
        assertEquals(listOf(FilterItem("format", listOf("workshop"))), activity.received.last())
        assertTrue(checkBox(activity, "Workshop").isChecked)
        assertEquals(listOf("Workshop"), activity.communicator.selectedLabels.value)

        // Choosing a tree value chooses its children as well.
        checkBox(activity, "Science").performClick()
        idle(activity)
        // The format choice stays, and the topic item lists the parent before its children, in
        // declared order.
        assertEquals(
            listOf(FilterItem("format", listOf("workshop")), FilterItem("topic", listOf("science", "physics", "biology"))),
            activity.received.last(),
        )
    }

    @Test
    fun clearingResetsEveryFilterAndTheSearch() {
        val activity = open()
        checkBox(activity, "Keynote").performClick()
        activity.communicator.search.accept(FilterCommunicator.Search("robots", true))
        idle(activity)
        assertEquals("robots", activity.communicator.search.value?.searchText)
        assertEquals(View.VISIBLE, activity.filterFragment.requireView().requireViewById<View>(R.id.searchLayout).visibility)

        // hideSearch clears more than the search: the last emission and the selected labels are
        // empty as well.
        activity.filterFragment.hideSearch()
        idle(activity)
        assertEquals(emptyList<FilterItem>(), activity.received.last())
        assertEquals(null, activity.communicator.search.value?.searchText)
        assertEquals(emptyList<String>(), activity.communicator.selectedLabels.value)
    }

    @Test
    fun aClosedScreenNoLongerFollowsTheSharedSearch() {
        val activity = open()
        // The view model is taken before the fragment is removed. Removal clears the fragment's
        // view model store, after which a shared search must leave its query null.
        val viewModel = ViewModelProvider(activity.filterFragment)[FilterViewModel::class.java]
        activity.supportFragmentManager.beginTransaction().remove(activity.filterFragment).commitNow()
        activity.communicator.search.accept(FilterCommunicator.Search("robots", true))
        idle(activity)
        assertEquals(null, viewModel.state.query)
    }

    @Test
    fun theScreenKeepsTheChoiceWhenTheBackendSendsTheFiltersAgain() {
        val activity = open()
        checkBox(activity, "Keynote").performClick()
        // The resent format filter keeps only Workshop. The Keynote choice made earlier must still
        // be checked and must still be the last emission.
        activity.communicator.eventFilters.accept(listOf(formats.copy(values = formats.values.take(1)), topics))
        idle(activity)
        assertTrue(checkBox(activity, "Keynote").isChecked)
        assertEquals(listOf(FilterItem("format", listOf("keynote"))), activity.received.last())
    }

    @Test
    fun noFiltersShowsTheEmptyView() {
        // Built without open, so no filters or count ever arrive.
        val activity = Robolectric.buildActivity(FilterHostActivity::class.java).setup().get()
        idle(activity)
        val view = activity.filterFragment.requireView()
        assertEquals(View.VISIBLE, view.requireViewById<TextView>(R.id.emptyView).visibility)
        assertEquals(View.GONE, view.requireViewById<ViewGroup>(R.id.content).visibility)
    }
}
