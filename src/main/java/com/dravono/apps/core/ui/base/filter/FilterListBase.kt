/*
 * Connects a paged list to a FilterCommunicator's filter selection and search streams. On the
 * first onInitialize it subscribes to both streams. Debounced filter selections pass through the
 * subclass's convertFilters, are stored in filters and are handed to publishFilters. Search events
 * update currentQuery and reach publishQuery only when the rules below allow it. After each page
 * load, the item count of that page is pushed back to the communicator; filterCommunicator must be
 * assigned before onInitialize runs.
 */
package com.dravono.apps.core.ui.base.filter

import com.valsafen.android.internal.filters.FilterItem
import com.valsafen.android.internal.paging.PagedListBase
import com.valsafen.android.internal.paging.PagedState
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.response.PageResponse
import com.valsafen.android.internal.util.StringUtils
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Base class for filtered lists.
 */
abstract class FilterListBase<ITEM, S : PagedState<ITEM>, F : Any>(baseDependencies: ScreenDependencies) :
    PagedListBase<ITEM, S>(baseDependencies) {

    companion object {

        /**
         * Measured on the trimmed query, so "ab" can be published but "a" cannot.
         */
        private const val MIN_QUERY_LENGTH = 2
        private const val SEARCH_DEBOUNCE_MILLIS = 250L
    }

    /**
     * Last query handed to publishQuery; it is never reset, so sending the same query again is
     * suppressed.
     */
    private var submittedQuery: String? = null
    /**
     * Keeps a repeated onInitialize from adding a second pair of subscriptions.
     */
    private var observing = false

    var currentQuery: String? = null
        protected set(value) {
            // Equal assignments return early, so notifyChanged fires only on real changes.
            if (value == field) {
                return
            }
            field = value
            notifyChanged()
        }

    /**
     * Read by observeFilters and onPageLoaded; reaching them before assignment throws.
     */
    lateinit var filterCommunicator: FilterCommunicator

    /**
     * List of currently active filters.
     */
    var filters: List<F> = emptyList()
        private set(value) {
            field = value
            notifyChanged()
        }

    /**
     * Safe accessor for the first filter. Useful when there is only one.
     */
    val firstFilter: F?
        get() = filters.firstOrNull()

    /**
     * Convert a list of [FilterItem] into a [F] instance.
     */
    protected abstract fun convertFilters(filters: List<FilterItem>): F

    /**
     * Publish a new [F] instance.
     */
    protected abstract fun publishFilters(eventId: String?, filters: F)

    /**
     * Publish a query.
     */
    protected abstract fun publishQuery(eventId: String?, query: String)

    private fun applyFilters(newFilters: F) {
        // Replaces the whole list, so along this path it holds exactly one filter, which
        // firstFilter returns.
        filters = listOf(newFilters)
        publishFilters(eventId, newFilters)
    }

    private fun onSearch(search: FilterCommunicator.Search) {
        val query = StringUtils.trimToNull(search.query)
        // Set on every search event, even unsubmitted or short ones, so the current input is
        // always reflected.
        currentQuery = query
        if (query != null && shouldSubmitQuery(query, search.isSubmitted)) {
            submittedQuery = query
            publishQuery(eventId, query)
        }
    }

    // Only submitted queries that are long enough and differ from the last published one are sent.
    private fun shouldSubmitQuery(query: String, isSubmitted: Boolean): Boolean {
        val hasMinLength = query.length >= MIN_QUERY_LENGTH
        val isChanged = query != submittedQuery
        return isSubmitted && hasMinLength && isChanged
    }

    private fun observeFilters() {
        observing = true

        // Only the last selection after 250 ms without a new emission is converted and applied.
        addDisposable(
            filterCommunicator.selectedFiltersAsEventFilters
                .debounce(SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .map(::convertFilters)
                .subscribeBy(onNext = { applyFilters(it) })
        )

        // Consecutive equal Search events are dropped before onSearch sees them.
        addDisposable(
            filterCommunicator.search
                .distinctUntilChanged()
                .subscribeBy(onNext = ::onSearch)
        )
    }

    override fun onPageLoaded(
        initialPage: Boolean,
        previousResponseForThisPage: PageResponse<ITEM>,
        currentResponseForThisPage: PageResponse<ITEM>,
        ignoreCurrentState: Boolean
    ) {
        super.onPageLoaded(initialPage, previousResponseForThisPage, currentResponseForThisPage, ignoreCurrentState)
        // Reports the size of this page's response only, not a total across pages.
        filterCommunicator.filterCount.accept(currentResponseForThisPage.items.size)
    }

    override fun onInitialize() {
        super.onInitialize()
        if (!observing) {
            observeFilters()
        }
    }
}
