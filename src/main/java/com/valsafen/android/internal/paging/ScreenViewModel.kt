package com.valsafen.android.internal.paging

import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.i50.e
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.pagedlist.PagedResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A paged list view model whose pages follow a cursor: [load] resets the list and fetches the
 * first page, [loadMore] the page at the state's next cursor. Each later page is merged into the items
 * shown ([mergeMessagesByDate]), the first into none, and handed to [onMessagesLoaded]; a failed page to [onFetchError].
 */
abstract class ScreenViewModel<T, S : e<T>>(baseDependencies: ScreenDependencies) : d<T, S>(baseDependencies) {

    protected abstract val defaultState: S

    /** Whether the screen follows its list live. */
    open fun isActive(): Boolean = false

    /** The cursor of the page being fetched; null for the first. */
    protected var currentCursor: String? = null

    protected val errorMapper get() = baseDependencies.exceptionHandler
    protected val schedulers get() = baseDependencies.schedulerProvider

    private var fetching: Disposable? = null
    private var started = false
    private var nextCursor: String? = null

    protected abstract fun createMessagesObservable(): Observable<PagedResult<T>>

    protected abstract fun onMessagesLoaded(items: List<T>)

    protected abstract fun onFetchError(throwable: Throwable)

    protected open fun mergeMessagesByDate(current: List<T>, new: List<T>): List<T> = current + new

    protected open fun removeLoadingItem() = Unit

    protected open fun resetMessages() {
        currentCursor = null
        nextCursor = null
    }

    protected fun setState(state: S) {
        onStateUpdated(state, null)
    }

    protected open fun onStateUpdated(state: S, throwable: Throwable?): Boolean = super.postState(state, throwable)

    protected fun addDisposable(disposable: Disposable) {
        disposable.addDisposable()
    }

    override fun load() {
        if (started) return
        started = true
        refresh()
    }

    override fun refresh() {
        fetching?.dispose()
        resetMessages()
        fetch()
    }

    override fun loadMore() {
        if (fetching != null) return
        currentCursor = nextCursor ?: return
        fetch()
    }

    private fun fetch() {
        fetching = createMessagesObservable()
            .observeOn(schedulers.ui())
            .doFinally { fetching = null }
            .subscribe({ page ->
                nextCursor = page.nextCursor
                removeLoadingItem()
                onMessagesLoaded(mergeMessagesByDate(if (currentCursor == null) emptyList() else state.items, page.items))
            }, ::onFetchError)
    }

    override fun fetchPage(page: Int, pageSize: Int): Single<List<T>> = Single.never()

    override fun createState(items: List<T>, refreshing: Boolean, error: Throwable?): S = defaultState

    override fun onCleared() {
        fetching?.dispose()
        super.onCleared()
    }
}
