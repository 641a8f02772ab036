/*
 * Drives an exhibitor list screen by loading exhibitors through the repository, merging pages and
 * publishing list states that carry a banner ad value from bannerGenerator. setUp must run before
 * loading, because fetchItems and the analytics and banner methods read viewId and listContext.
 * Each fetch result records the grid layout, the sort order, the cursor and any filters before its
 * items are converted, and mergeItems later uses that sort order. Bookmark changes arrive from the
 * communicator stream and from toggleBookmarkState, and both replace exhibitors in the list by
 * matching t(). Query and filter analytics are sent through exhibitorListAnalyticsUseCase, and
 * each filter value is reported only once per view model.
 */
package com.dravono.apps.feature.exhibitors.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.base.filter.FilterListBase
import com.valsafen.android.internal.a10.h0
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.e70.q0
import com.valsafen.android.internal.f20.r
import com.valsafen.android.internal.h40.m
import com.valsafen.android.internal.h40.n
import com.valsafen.android.internal.i20.j
import com.valsafen.android.internal.o10.i
import com.valsafen.android.internal.q30.k
import com.valsafen.android.internal.v20.y
import com.valsafen.android.internal.yq0.v
import com.valsafen.android.internal.z30.f
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@com.valsafen.android.internal.il0.b
class ExhibitorsListViewModel @com.valsafen.android.internal.tr0.a constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    private val bookmarkExhibitorUseCase: com.valsafen.android.internal.w40.a,
    private val exhibitorBookmarkCommunicator: com.valsafen.android.internal.w40.c,
    private val exhibitorRepository: com.valsafen.android.internal.q30.l,
    private val exhibitorSummaryDomainToUiConverter: com.valsafen.android.internal.h40.f,
    private val exhibitorContextEditor: com.valsafen.android.internal.h40.c,
    private val exhibitorListAnalyticsUseCase: ExhibitorListAnalytics,
    private val bannerGenerator: com.valsafen.android.internal.c40.l,
    private val bannerAdsAnalyticsUseCase: com.valsafen.android.internal.c40.d,
    private val listCreator: com.valsafen.android.internal.aa0.d
) : FilterListBase<m, com.valsafen.android.internal.aa0.a<m>, Core_EventExhibitorListViewFilterInput>(baseDependencies) {

    private var pagingEnabled: Boolean = false
    /**
     * Assigned only by setUp; reading it earlier, as fetchItems and the analytics calls do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewId: String
    /**
     * Overwritten by every fetch result, including with null.
     */
    private var endCursor: String? = null
    /**
     * True only when the latest fetch result's n() equals y.GRID.
     */
    private var gridLayout: Boolean = false

    /**
     * getContentContext, publishQuery and publishFilters pass this through requireNotNull, so they
     * throw IllegalArgumentException until setUp has run.
     */
    var listContext: ExhibitorListContext? = null

    /**
     * Stays true until a fetch result arrives; mergeItems hands it to listCreator.
     */
    private var sortByName: Boolean = true
    /**
     * Filter values are compared as plain strings, so the same value under two different filter
     * ids is reported only once.
     */
    private val trackedFilterValues = mutableListOf<String>()

    /**
     * openBannerAd is the only method here that emits into this stream; views observe it only
     * through the read-only exhibitorEvents.
     */
    private val _events = com.valsafen.android.internal.zu.b<ExhibitorsListEvent>()
    val exhibitorEvents: LiveData<ExhibitorsListEvent> = _events

    override fun createInitialState(): com.valsafen.android.internal.aa0.a<m> {
        return com.valsafen.android.internal.aa0.a(items = emptyList(), bannerAd = bannerGenerator.b())
    }

    /**
     * Each bookmark state replaces every listed item that passes h40.b.a.b, giving it a context
     * rebuilt from bookmarkState.h() and the item's p(); each match posts its own state, so three
     * matches post three states.
     */
    override fun onInitialize() {
        super.onInitialize()
        // Resets the items to an empty list before subscribing, so bookmark updates are matched
        // only against items loaded after this point.
        postState(createInitialState())
        addDisposable(
            exhibitorBookmarkCommunicator.a()
                .z4(userSession.i())
                .v { bookmarkState: com.valsafen.android.internal.f20.f ->
                    state.e()
                        .filterIsInstance<com.valsafen.android.internal.h40.a>()
                        .filter { item: com.valsafen.android.internal.h40.a ->
                            com.valsafen.android.internal.h40.b.a.b(item, bookmarkState)
                        }
                        .forEach { item: com.valsafen.android.internal.h40.a ->
                            replaceExhibitorInList(item.copy(
                                context = exhibitorContextEditor.a(bookmarkState.h(), item.p())
                            ))
                        }
                }
        )

    }

    /**
     * Builds the request from viewId, the current cursor, the query and the filters, records
     * layout, filters, cursor and sort order from the result, and then converts each item through
     * exhibitorSummaryDomainToUiConverter.
     */
    override fun fetchItems(): i0<i<m>> {
        return exhibitorRepository.y(
            eventId,
            k(
                viewId,
                getCurrentCursor(),
                currentQuery,
                filters,
                // true while no filters have been received yet
                !filterCommunicator.eventFilters.hasValue()
            )
        )
            .k2 {
                filterCommunicator.isExpanded.accept(true)
            }
            .b2 {
                filterCommunicator.isExpanded.accept(false)
            }
            .j2 { data ->
                gridLayout = data.n() == y.GRID
                // A null filter list leaves the filters already sent to filterCommunicator
                // unchanged.
                data.j()?.let { emitFilters(it) }
                endCursor = data.k()

                bannerGenerator.e(data.i())
            }.X3 { data ->
                sortByName = data.m() == r.NAME
                // sortByName is set before the items are mapped, so the merge of this result uses
                // the new sort order.
                h0.a(data.l())
                    .q { item -> exhibitorSummaryDomainToUiConverter.a(item) }
            }
    }

    // The list answers all its exhibitors at once (paging is off): there is no page after the first.
    override fun fetchNextPage(): i0<i<m>> = i0.wrap(io.reactivex.rxjava3.core.Observable.empty())

    /**
     * On the first page, refreshes the banner ad and publishes it if one is available.
     */
    override fun refreshPage(firstPage: Boolean, fromPullToRefresh: Boolean) {
        // Later pages leave the state unchanged.
        if (firstPage) {
            // If bannerGenerator.b() returns null, the elvis return exits refreshPage without
            // posting, so the previous banner value stays in the state.
            bannerGenerator.d(viewId, fromPullToRefresh)
            postState(
                state.copy(
                    bannerAd = bannerGenerator.b() ?: return
                )
            )
        }
    }

    /**
     * Appends loading items to the current list unless it already ends with one,
     * and publishes the list together with the banner ad.
     */
    override fun addLoadingItem() {
        super.addLoadingItem()

        var itemsWithLoading: List<m> = state.e()
        // The check stops repeated calls from stacking more entries of type n onto the list.
        if (itemsWithLoading.lastOrNull() !is n) {
            // The first page requests GRID_COLUMN_COUNT (7) entries and later pages request
            // LIST_COLUMN_COUNT (1).
            val numItems = if (isFirstPage()) GRID_COLUMN_COUNT else LIST_COLUMN_COUNT
            itemsWithLoading = itemsWithLoading + q0.l(n.s, numItems)
        }

        val isRefreshing = isFirstPage()

        postState(
            com.valsafen.android.internal.aa0.a(
                items = itemsWithLoading,
                bannerAd = bannerGenerator.b(),
                isRefreshing = isRefreshing
            )
        )
    }

    /**
     * Publishes the loaded items together with the current banner ad.
     */
    override fun onItemsLoaded(items: List<m>) {
        // Builds a new state instead of copying the old one, so isRefreshing and error take
        // whatever defaults aa0.a declares.
        postState(
            com.valsafen.android.internal.aa0.a(
                items = items,
                bannerAd = bannerGenerator.b()
            )
        )
    }

    /**
     * Publishes the fetch error as an error state with a specific message.
     * Filters out loading items from the list and resets the refreshing flag.
     */
    override fun onPageError(throwable: Throwable) {
        com.valsafen.android.internal.m51.b.a.f(throwable, "Error fetching exhibitors next page")
        // Removing the entries of type n and setting isRefreshing to false leaves only the items
        // already loaded next to the error.
        val error = repository.f(throwable)
        val itemsWithoutLoading = state.e().filterNot { it is n }
        postState(
            com.valsafen.android.internal.aa0.a(
                items = itemsWithoutLoading,
                bannerAd = bannerGenerator.b(),
                isRefreshing = false,
                error = error
            )
        )
    }

    /**
     * Converts the current list context into a content context.
     *
     * @return [ContentContext] corresponding to the list context.
     * @throws kotlin.IllegalArgumentException if listContext has not been initialized.
     */
    private fun getContentContext(): ContentContext {
        val listContext = requireNotNull(listContext)
        return when (listContext) {
            is ExhibitorListContext.Community -> ContentContext.Community(listContext.communityId)
            is ExhibitorListContext.Event -> ContentContext.Event(listContext.eventId)
        }
    }

    /**
     * Copies the current state so items and banner stay as they are, and passes the throwable to
     * postState along with it.
     */
    private fun reportBookmarkError(throwable: Throwable) {
        com.valsafen.android.internal.m51.b.a.f(throwable, "Error bookmarking exhibitor")
        val error = repository.f(throwable)
        val state = state.copy(
            error = error
        )
        postState(state, throwable)
    }

    private fun emitFilters(filters: List<com.valsafen.android.internal.i20.a>) {
        filterCommunicator.eventFilters.accept(filters)
    }

    /**
     * Every item of type h40.a whose t() equals the exhibitor's t() is replaced, duplicates
     * included; if nothing matches, the unchanged list is still posted.
     */
    private fun replaceExhibitorInList(exhibitor: com.valsafen.android.internal.h40.a) {
        val updatedItems = state.e().map { item ->
            if (item is com.valsafen.android.internal.h40.a && item.t() == exhibitor.t()) {
                exhibitor
            } else {
                item
            }
        }
        postState(state.copy(
            items = updatedItems
        ))
    }

    /**
     * A community context has no event id, so setId receives null; an event context passes its own
     * eventId.
     */
    fun setUp(listContext: ExhibitorListContext, viewId: String, communicator: FilterCommunicator) {
        val contextEventId = when (listContext) {
            is ExhibitorListContext.Community -> null
            is ExhibitorListContext.Event -> listContext.eventId
        }
        setId(contextEventId)
        this.viewId = viewId
        filterCommunicator = communicator
        this.listContext = listContext
    }

    /**
     * Analytics and the ShowBannerAd event happen only when bannerGenerator.c returns a non-null
     * URL; adId is used only for analytics.
     */
    fun openBannerAd(adId: String) {
        val contentContext = getContentContext()
        val bannerUrl = bannerGenerator.c(contentContext)
        if (bannerUrl != null) {
            bannerAdsAnalyticsUseCase.c(contentContext, adId)
            _events.r(ExhibitorsListEvent.ShowBannerAd(bannerUrl))
        }
    }

    /**
     * Analytics are sent only when bannerGenerator.a(adId) returns true.
     */
    fun dismissBannerAd(adId: String) {
        if (bannerGenerator.a(adId)) {
            bannerAdsAnalyticsUseCase.d(getContentContext(), adId)
        }
    }

    /**
     * The eventId parameter is ignored; the query is tracked against the listContext given to
     * setUp.
     */
    override fun publishQuery(eventId: String?, query: String) {
        val context = requireNotNull(listContext)
        exhibitorListAnalyticsUseCase.trackQuery(context, viewId, query)
    }

    override fun publishFilters(
        eventId: String?,
        filters: Core_EventExhibitorListViewFilterInput
    ) {
        // A null result from b() reports nothing. Filters with values [a, b] and then [b, c]
        // report a, b and c once each.
        filters.mustEventFiltersIn.b()?.forEach { filter ->
            filter.values.forEach { filterValue ->
                if (!trackedFilterValues.contains(filterValue)) {
                    trackedFilterValues.add(filterValue)
                    exhibitorListAnalyticsUseCase.trackFilterValue(
                        listContext = requireNotNull(listContext),
                        viewId = viewId,
                        listFilterValue = filterValue
                    )
                }
            }
        }
    }

    override fun mergeItems(
        current: List<m>,
        new: List<m>
    ): List<m> {
        // Current items [A, n-entry] plus new items [B] give the sequence [A, B], which
        // listCreator then orders by sortByName and currentQuery.
        return (current.asSequence() + new)
            .filterIsInstance<m>()
            .filterNot { it is n }
            .let {
                listCreator.a(it, sortByName, currentQuery)
            }
    }


    fun isPagingEnabled(): Boolean {
        return pagingEnabled
    }

    fun isGridLayout(): Boolean {
        return gridLayout
    }

    fun toggleBookmarkState(exhibitor: com.valsafen.android.internal.h40.a) {
        // Each emitted exhibitor replaces its entry in the list; an error goes to
        // reportBookmarkError and ends the collection.
        viewModelScope.launch {
            bookmarkExhibitorUseCase.g(exhibitor)
                .catch { reportBookmarkError(it) }
                .collect { replaceExhibitorInList(it) }
        }
    }

    /**
     * Maps each filter to a Core_EventFilterInInput with the same id and values, keeping their
     * order.
     */
    override fun convertFilters(filters: List<j>): Core_EventExhibitorListViewFilterInput {
        return Core_EventExhibitorListViewFilterInput(
            mustEventFiltersIn = filters.map { item ->
                Core_EventFilterInInput(
                    item.id,
                    item.values
                )
            }.f()
        )
    }

    companion object {

        private const val GRID_COLUMN_COUNT = 7
        private const val LIST_COLUMN_COUNT = 1
    }

}
