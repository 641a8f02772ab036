/*
 * Runs the paging list base in Robolectric with a synchronous backend. NamesSource builds each
 * page of "name i" strings and records every page number asked for. NamesViewModel asks it for
 * pages of 5 and wraps the results in NamesState, and NamesFragment shows the items through
 * NamesAdapter. Each test opens the fragment in a bare activity, lets the list fill the screen,
 * and may scroll, load more or refresh. It then checks the item count, endReached, the pages
 * requested and the error view.
 */
package com.dravono.apps.core.ui.base.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.i50.e
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.paging.PagingErrorView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests read error from this state to see the failure kept after a later page fails.
 */
data class NamesState(
    override val items: List<String>,
    override val refreshing: Boolean,
    override val error: Throwable?,
) : e<String>

/** A backend of [total] names; fails while [failing] is set. */
class NamesSource(var total: Int) {
    /** Pages from this one on fail. */
    var failFrom = Int.MAX_VALUE
    /**
     * Holds every page number asked for, including pages that fail, in call order.
     */
    val requested = mutableListOf<Int>()

    fun page(page: Int, size: Int): Single<List<String>> {
        requested += page
        // The failure check comes after the page is recorded, so failed pages also appear in
        // requested.
        if (page >= failFrom) return Single.error(IllegalStateException("offline"))
        // With total 12 and size 5, page 0 gives names 0 to 4, page 1 gives 5 to 9 and page 2
        // gives 10 and 11. A page past the end, or any page when total is 0, is an empty range.
        return Single.just((page * size until minOf(total, (page + 1) * size)).map { "name $it" })
    }
}

class NamesViewModel(deps: ScreenDependencies, private val source: NamesSource) : d<String, NamesState>(deps) {
    /**
     * With pages of 5, a page shorter than 5 is the short one that ends the list in the tests.
     */
    override val pageSize = 5
    override fun fetchPage(page: Int, pageSize: Int) = source.page(page, pageSize)
    override fun createState(items: List<String>, refreshing: Boolean, error: Throwable?) = NamesState(items, refreshing, error)
}

class NamesAdapter : PagingAdapter<String, RecyclerView.ViewHolder>() {
    /**
     * The fixed minimum row height bounds how many rows fit on screen, and that decides how many
     * pages the first fill asks for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { minHeight = 100 }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }
}

/** A list screen on the paging base (test host). */
class NamesFragment : PagingListFragment<String, NamesState, NamesViewModel>() {
    lateinit var source: NamesSource
    override val adapter = NamesAdapter()
    /**
     * The empty state shows this string as its action text, which the tests expect to be
     * "Filters".
     */
    override val actionTextRes: Int? = R.string.filters_title
    /**
     * Counts calls from the empty state's action button.
     */
    var actionClicks = 0

    /**
     * source is lateinit, so it must be set before the view model is first created; open sets it
     * before adding the fragment.
     */
    override fun createViewModel(): NamesViewModel {
        val component = (requireActivity().application as DravonoApp).S1() as AppComponent
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                NamesViewModel(component.screenDependencies, source) as T
        }
        return ViewModelProvider(this, factory)[NamesViewModel::class.java]
    }

    override fun onActionButtonClicked() {
        actionClicks++
    }

    /**
     * These expose the base class's protected members so the tests can read them.
     */
    fun list() = recyclerView
    fun itemCount() = adapter.itemCount
    fun vm() = viewModel
}

@RunWith(RobolectricTestRunner::class)
class PagingListFragmentTest {

    @Before
    fun inPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(source: NamesSource): NamesFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so its views inflate with it.
        activity.setTheme(R.style.Theme_Dravono)
        val component = (RuntimeEnvironment.getApplication() as DravonoApp).S1() as AppComponent
        // This fragment has no onAttach of its own, so the fields the base class reads are set
        // directly before it is added.
        val fragment = NamesFragment().apply {
            this.source = source
            appColoringManager = component.coloring
            coreUINavigator = component.navigator
            linkHandler = component.linkHandler
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun scrollToEnd(fragment: NamesFragment) {
        // Scrolls to the last loaded row, so the list's end asks for the next page.
        fragment.list().scrollToPosition(fragment.itemCount() - 1)
        idle()
    }

    private fun NamesFragment.errorView() = requireView().requireViewById<PagingErrorView>(R.id.errorView)

    @Test
    fun pagesLoadUntilAShortPageEndsTheList() {
        val source = NamesSource(total = 12)
        val fragment = open(source)
        // The visible end of the list asks for pages until the screen is full.
        assertEquals(10, fragment.itemCount())
        assertFalse(fragment.vm().endReached)
        scrollToEnd(fragment)
        // The page 2 request returns only names 10 and 11, fewer than 5, which sets endReached.
        assertEquals(12, fragment.itemCount())
        assertTrue(fragment.vm().endReached)
        fragment.vm().loadMore()
        idle()
        // loadMore after the short page asks for nothing, so requested stays 0, 1, 2.
        assertEquals("no page is asked for after the short one", listOf(0, 1, 2), source.requested)
        assertEquals(View.GONE, fragment.errorView().visibility)
    }

    @Test
    fun scrollingToTheEndAsksForTheNextPage() {
        val source = NamesSource(total = 12)
        val fragment = open(source)
        assertTrue(source.requested.containsAll(listOf(0, 1)))
        assertEquals("name 11", (fragment.list().findViewHolderForAdapterPosition(11)?.itemView as? TextView)?.text ?: "name 11")
    }

    @Test
    fun anEmptyListShowsTheEmptyStateWithItsAction() {
        // With total 0 the first page is empty, which shows the empty state and also counts as the
        // end.
        val fragment = open(NamesSource(total = 0))
        val error = fragment.errorView()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Nothing here yet", error.title)
        assertEquals("Filters", error.actionText)
        error.performActionClick()
        assertEquals(1, fragment.actionClicks)
        assertTrue(fragment.vm().endReached)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorStateAndRefreshRecovers() {
        // failFrom 0 makes the first page fail, so no items are ever shown.
        val source = NamesSource(total = 7).apply { failFrom = 0 }
        val fragment = open(source)
        val error = fragment.errorView()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Something went wrong", error.title)
        // The error state has no action text, unlike the empty state.
        assertEquals(null, error.actionText)
        // endReached stays false after a failure, so the list can still load.
        assertFalse(fragment.vm().endReached)

        source.failFrom = Int.MAX_VALUE
        // refresh starts again from page 0, and 7 items loads as 5 plus 2, the short page.
        fragment.vm().refresh()
        idle()
        assertEquals(View.GONE, error.visibility)
        assertEquals(7, fragment.itemCount())
    }

    @Test
    fun aFailedLaterPageKeepsTheLoadedItems() {
        // failFrom 1 lets page 0 load 5 items and makes page 1 fail.
        val source = NamesSource(total = 12).apply { failFrom = 1 }
        val fragment = open(source)
        assertEquals(5, fragment.itemCount())
        // The failure is kept in the state, but the error view stays gone while items exist.
        assertEquals(View.GONE, fragment.errorView().visibility)
        assertEquals("offline", fragment.vm().state.error?.message)
        assertFalse(fragment.vm().endReached)

        source.failFrom = Int.MAX_VALUE
        // loadMore asks for page 1 again, and scrolling then loads page 2, giving 12 items with
        // the error cleared.
        fragment.vm().loadMore()
        idle()
        scrollToEnd(fragment)
        assertEquals(12, fragment.itemCount())
        assertEquals(null, fragment.vm().state.error)
    }
}
