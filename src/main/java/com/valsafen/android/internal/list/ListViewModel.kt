package com.valsafen.android.internal.list

import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.paging.PagedListBase
import com.valsafen.android.internal.paging.PagingState
import com.valsafen.android.internal.response.PageResponse
import io.reactivex.rxjava3.core.Observable

/**
 * A cursor-paged list under the hooks its subclasses name: [nextPageObservable] answers the page
 * after the loaded ones (the first one at start), [onRefresh] runs as a page starts loading,
 * [onNextPageLoaded] and [onNextPageError] as it ends.
 */
abstract class ListViewModel<T, S : PagingState<T>>(baseDependencies: ScreenDependencies) : PagedListBase<T, S>(baseDependencies) {

    protected abstract fun nextPageObservable(): Observable<out PageResponse<out T>>

    protected abstract fun getInitialState(): S

    protected open fun onRefresh() {}

    protected abstract fun onNextPageLoaded(items: List<T>)

    protected abstract fun onNextPageError(throwable: Throwable)

    /** The search the list is narrowed by; none here. */
    protected open fun getQueryFilter(): String? = null

    protected fun hasNextPage(): Boolean = !endReached

    protected fun getState(): S = state

    protected fun setEventId(eventId: String?) = setId(eventId)

    final override fun createInitialState(): S = getInitialState()

    final override fun fetchItems(): Observable<PageResponse<T>> = nextPage()

    final override fun fetchNextPage(): Observable<PageResponse<T>> = nextPage()

    // A page of a narrower item type is a page of this list's items.
    private fun nextPage(): Observable<PageResponse<T>> =
        nextPageObservable().map { PageResponse(it.items, it.startCursor, it.endCursor, it.hasNextPage) }

    final override fun addLoadingItem() = onRefresh()

    final override fun onItemsLoaded(items: List<T>) = onNextPageLoaded(items)

    final override fun onPageError(throwable: Throwable) = onNextPageError(throwable)
}
