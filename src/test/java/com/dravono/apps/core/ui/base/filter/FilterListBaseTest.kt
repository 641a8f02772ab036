/*
 * Tests the paging, filtering and searching of FilterListBase through RowsViewModel, whose fetches
 * go to RowsSource. RowsSource is an in-memory list served in pages of three that logs each
 * request as cursor|query|colours. Filters and searches are pushed into a FilterCommunicator that
 * the view model shares. A TestScheduler stands in for computation time, and idling the main
 * looper runs the posted state changes. Assertions read the view model's state, endReached and
 * published values, together with the source's request log.
 */
package com.dravono.apps.core.ui.base.filter

import android.os.Looper
import com.dravono.apps.android.DravonoApp
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.filtermodel.DisplayType
import com.valsafen.android.internal.filtermodel.FilterOption
import com.valsafen.android.internal.filtermodel.FlatFilter
import com.valsafen.android.internal.filters.FilterItem
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.paging.PagedState
import com.valsafen.android.internal.response.PageResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

data class RowsState(
    override val items: List<String>,
    override val refreshing: Boolean = false,
    override val error: Throwable? = null,
) : PagedState<String>

/** Rows "red 0", "blue 1" ... in pages of 3; the cursor is the index after a page. */
class RowsSource(total: Int) {
    /**
     * Even indexes are red and odd ones are blue. For total 7 the rows are red 0, blue 1, red 2,
     * blue 3, red 4, blue 5, red 6.
     */
    val rows = (0 until total).map { (if (it % 2 == 0) "red " else "blue ") + it }
    var failing = false
    val requests = mutableListOf<String>()

    fun page(cursor: String?, query: String?, colours: List<FilterItem>?): Observable<PageResponse<String>> {
        // Logged before the failing check, so failed calls show up too. A null cursor logs as
        // "first" and a null query or null colours log as empty, for example "3||" for an
        // unfiltered second page.
        requests += "${cursor ?: "first"}|${query ?: ""}|${colours?.flatMap { it.values }?.joinToString(",") ?: ""}"
        if (failing) return Observable.error(IllegalStateException("offline"))
        val chosen = colours?.flatMap { it.values }.orEmpty()
        // A row must contain the query and start with one of the chosen colours. An empty colour
        // choice lets every row through.
        val matching = rows.filter { row ->
            (query == null || row.contains(query)) && (chosen.isEmpty() || chosen.any { row.startsWith(it) })
        }
        // A page holds up to three matches, and the end cursor is the index after them. With 7
        // rows, cursor "6" gives from 6 and to min(9, 7) = 7, so one row and hasNextPage false.
        val from = cursor?.toInt() ?: 0
        val to = minOf(from + 3, matching.size)
        return Observable.just(PageResponse(matching.subList(from, to), endCursor = "$to", hasNextPage = to < matching.size))
    }
}

/** A filtered list on the filter list base (test host). */
class RowsViewModel(deps: ScreenDependencies, communicator: FilterCommunicator, private val source: RowsSource) :
    FilterListBase<String, RowsState, List<FilterItem>>(deps) {

    val publishedFilters = mutableListOf<List<FilterItem>>()
    val publishedQueries = mutableListOf<String>()

    init {
        filterCommunicator = communicator
    }

    override fun convertFilters(filters: List<FilterItem>) = filters
    override fun publishFilters(eventId: String?, filters: List<FilterItem>) { publishedFilters += filters }
    override fun publishQuery(eventId: String?, query: String) { publishedQueries += query }
    override fun createInitialState() = RowsState(emptyList(), refreshing = true)
    override fun fetchItems() = source.page(null, currentQuery, firstFilter)
    override fun fetchNextPage() = source.page(getCurrentCursor(), currentQuery, firstFilter)
    /**
     * Replaces the state outright, so refreshing becomes false and an earlier error is cleared.
     * The tests' item counts show that the base passes all items loaded so far.
     */
    override fun onItemsLoaded(items: List<String>) { postState(RowsState(items)) }
    override fun onPageError(throwable: Throwable) { postState(state.copy(error = throwable)) }
}

@RunWith(RobolectricTestRunner::class)
class FilterListBaseTest {

    private val clock = TestScheduler()
    private val communicator = FilterCommunicator()

    @Before
    fun controlledClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(source: RowsSource): RowsViewModel {
        val component = (RuntimeEnvironment.getApplication() as DravonoApp).S1() as AppComponent
        return RowsViewModel(component.screenDependencies, communicator, source).apply {
            startObserving()
            idle()
        }
    }

    /**
     * Sends one TAGS filter with the single colour option selected. The test clock then moves 250
     * ms so timed work on the new filter runs before the looper is idled.
     */
    private fun chooseColour(colour: String) {
        val option = FilterOption(colour, colour)
        communicator.filters.accept(
            listOf(FlatFilter("colour", DisplayType.TAGS, "colour", null, listOf(option), setOf(colour)))
        )
        clock.advanceTimeBy(250, TimeUnit.MILLISECONDS)
        idle()
    }

    @Test
    fun pagesLoadUntilTheLastPageAndCountTheLatestPage() {
        val source = RowsSource(total = 7)
        val vm = open(source)
        assertEquals(listOf("red 0", "blue 1", "red 2"), vm.state.items)
        vm.loadNextPage(); idle()
        vm.loadNextPage(); idle()
        assertEquals(source.rows, vm.state.items)
        assertTrue(vm.endReached)
        assertEquals("the count is the size of the page just loaded", 1, communicator.filterCount.V8())
        vm.loadNextPage(); idle()
        // The third call after the end reaches no source, so only the three earlier requests are
        // logged.
        assertEquals("no page is asked for after the last", listOf("first||", "3||", "6||"), source.requests)
    }

    @Test
    fun aChosenFilterResetsPagingAndIsPublishedOnce() {
        val source = RowsSource(total = 10)
        val vm = open(source)
        vm.loadNextPage(); idle()
        assertEquals(6, vm.state.items.size)

        // Of 10 rows, the blue ones are 1, 3, 5, 7 and 9. Paging restarts from the first page, and
        // the page from cursor 3 ends at 5, which equals the match count, so the end is reached.
        chooseColour("blue")
        assertEquals(listOf(listOf(FilterItem("colour", listOf("blue")))), vm.publishedFilters)
        assertEquals("first||blue", source.requests.last())
        assertEquals(listOf("blue 1", "blue 3", "blue 5"), vm.state.items)
        assertFalse(vm.endReached)
        vm.loadNextPage(); idle()
        assertEquals(listOf("blue 1", "blue 3", "blue 5", "blue 7", "blue 9"), vm.state.items)
        assertTrue(vm.endReached)
    }

    @Test
    fun onlySubmittedNewQueriesOfTwoOrMoreCharactersArePublished() {
        val source = RowsSource(total = 10)
        val vm = open(source)
        // The query is trimmed to "r". That reloads the first page, but it is one character long,
        // so nothing is published.
        communicator.search.accept(FilterCommunicator.Search("  r ", true)); idle()
        assertEquals("r", vm.currentQuery)
        assertEquals(emptyList<String>(), vm.publishedQueries)
        assertEquals("the changed query reloads the first page", "first|r|", source.requests.last())

        // Only the submitted "red" is published and the unsubmitted one is not. " red" trims to
        // the same query, so it is not published again.
        communicator.search.accept(FilterCommunicator.Search("red", false)); idle()
        communicator.search.accept(FilterCommunicator.Search("red", true)); idle()
        communicator.search.accept(FilterCommunicator.Search(" red", true)); idle()
        assertEquals(listOf("red"), vm.publishedQueries)
        assertEquals(listOf("red 0", "red 2", "red 4"), vm.state.items)

        // A blank query becomes null. The list reloads unfiltered and nothing is published.
        communicator.search.accept(FilterCommunicator.Search("   ", true)); idle()
        assertNull(vm.currentQuery)
        assertEquals(listOf("red"), vm.publishedQueries)
        assertEquals(3, vm.state.items.size)
    }

    @Test
    fun aFailedPageKeepsTheLoadedItemsAndCanBeRetried() {
        val source = RowsSource(total = 7)
        val vm = open(source)
        // Failing is switched on after the first page, so the error lands next to the three loaded
        // items, and a retry loads the second page.
        source.failing = true
        vm.loadNextPage(); idle()
        assertEquals("offline", vm.state.error?.message)
        assertEquals(3, vm.state.items.size)
        assertFalse(vm.endReached)

        source.failing = false
        vm.loadNextPage(); idle()
        assertEquals(6, vm.state.items.size)
        assertNull(vm.state.error)
    }
}
