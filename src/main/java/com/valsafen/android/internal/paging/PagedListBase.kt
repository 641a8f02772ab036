package com.valsafen.android.internal.paging

import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.response.PageResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View model of a cursor-paged list: [fetchItems] loads the first page, [loadNextPage] the next
 * one until a page says no more follow. A source may answer one page more than once (cached, then
 * fresh); the newer answer replaces the older one. A change of what is listed ([notifyChanged])
 * drops the loaded pages and loads the first page again.
 */
abstract class PagedListBase<ITEM, S : PagedState<ITEM>>(baseDependencies: ScreenDependencies) :
    d<ITEM, S>(baseDependencies) {

    private val pages = mutableListOf<PageResponse<ITEM>>()
    private var loading: Disposable? = null

    protected abstract fun createInitialState(): S

    /** The first page. */
    protected abstract fun fetchItems(): Observable<PageResponse<ITEM>>

    /** The page after the loaded ones; none for a list of one page. */
    protected open fun fetchNextPage(): Observable<PageResponse<ITEM>> = Observable.empty()

    /** Posts the state for all loaded [items]. */
    protected abstract fun onItemsLoaded(items: List<ITEM>)

    /** Posts the state for a failed page; the loaded pages are kept. */
    protected abstract fun onPageError(throwable: Throwable)

    protected open fun mergeItems(current: List<ITEM>, new: List<ITEM>): List<ITEM> = current + new

    protected open fun addLoadingItem() {}

    protected open fun removeLoadingItem() {}

    protected open fun refreshPage(firstPage: Boolean, fromPullToRefresh: Boolean) {}

    protected fun isFirstPage(): Boolean = pages.isEmpty()

    /** End cursor of the last loaded page, null before the first page. */
    protected fun getCurrentCursor(): String? = pages.lastOrNull()?.endCursor

    /** Start cursor of the last loaded page, null before the first page. */
    protected fun getPreviousCursor(): String? = pages.lastOrNull()?.startCursor

    protected fun addDisposable(disposable: Disposable) {
        disposable.addDisposable()
    }

    override fun onStartObserving() {
        super.onStartObserving()
        onInitialize()
    }

    /** Posts the initial state and loads the first page. */
    protected open fun onInitialize() {
        if (!hasState) postState(createInitialState())
        loadFirstPage()
    }

    /** What is listed changed: the loaded pages are dropped and the first page is loaded again. */
    protected fun notifyChanged() {
        loadFirstPage()
    }

    /** The first page loads when the screen starts observing. */
    override fun load() {}

    override fun refresh() = refresh(false)

    override fun loadMore() = loadNextPage()

    // Pages go by cursor here ([fetchItems], [fetchNextPage]), not by number.
    final override fun fetchPage(page: Int, pageSize: Int): Single<List<ITEM>> = Single.never()

    final override fun createState(items: List<ITEM>, refreshing: Boolean, error: Throwable?): S = state

    fun refresh(fromPullToRefresh: Boolean = false) {
        refreshPage(true, fromPullToRefresh)
        loadFirstPage()
    }

    /** Loads the next page unless one is loading, nothing is loaded yet or the end was reached. */
    fun loadNextPage() {
        if (loading != null || pages.isEmpty() || endReached) return
        refreshPage(false, false)
        load(pages.size, fetchNextPage())
    }

    private fun loadFirstPage() {
        loading?.dispose()
        loading = null
        pages.clear()
        endReached = false
        load(0, fetchItems())
    }

    private fun load(index: Int, source: Observable<PageResponse<ITEM>>) {
        addLoadingItem()
        loading = source
            .observeOn(userSession.ui())
            .subscribe({ onResponse(index, it) }, { error ->
                loading = null
                removeLoadingItem()
                onPageError(error)
            }, { loading = null })
            .also { it.addDisposable() }
    }

    private fun onResponse(index: Int, response: PageResponse<ITEM>) {
        val previous = pages.getOrNull(index)
        if (previous != null) pages[index] = response else pages += response
        endReached = !response.hasNextPage
        removeLoadingItem()
        onPageLoaded(index == 0, previous ?: PageResponse(emptyList()), response, false)
    }

    /** Merges all loaded pages in order and hands them to [onItemsLoaded]. */
    protected open fun onPageLoaded(
        initialPage: Boolean,
        previousResponseForThisPage: PageResponse<ITEM>,
        currentResponseForThisPage: PageResponse<ITEM>,
        ignoreCurrentState: Boolean
    ) {
        onItemsLoaded(pages.fold(emptyList()) { merged, page -> mergeItems(merged, page.items) })
    }
}
