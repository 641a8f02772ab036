package com.valsafen.android.internal.i50

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View model of a paged list (PagingViewModel): loads page 0, then the next page on loadMore until
 * a page comes back shorter than [pageSize]. A failed page keeps the items already loaded.
 */
abstract class d<T, S : e<T>>(baseDependencies: ScreenDependencies) : BaseViewModel<S>(baseDependencies) {

    protected open val pageSize: Int = 20

    private val loaded = mutableListOf<T>()
    private var nextPage = 0
    private var pending: Disposable? = null

    /** True once the last page has been loaded. */
    var endReached: Boolean = false
        protected set

    open val isLoading: Boolean get() = pending != null

    /** Fetches page [page] (0-based) of [pageSize] items. */
    protected abstract fun fetchPage(page: Int, pageSize: Int): Single<List<T>>

    /** Builds the state shown for these items. */
    protected abstract fun createState(items: List<T>, refreshing: Boolean, error: Throwable?): S

    /** First load; does nothing once something is loaded or loading. */
    open fun load() {
        if (pending != null || nextPage > 0) return
        requestPage(refresh = false)
    }

    /** Drops the loaded pages and loads page 0 again. */
    open fun refresh() {
        pending?.dispose()
        pending = null
        nextPage = 0
        endReached = false
        requestPage(refresh = true)
    }

    /** Loads the next page unless one is loading or the end was reached. */
    open fun loadMore() {
        if (pending != null || endReached) return
        requestPage(refresh = false)
    }

    private fun requestPage(refresh: Boolean) {
        val page = nextPage
        postState(createState(if (refresh) loaded.toList() else loaded.toList(), true, null))
        pending = fetchPage(page, pageSize)
            .observeOn(userSession.ui())
            .subscribe({ items ->
                pending = null
                if (page == 0) loaded.clear()
                loaded += items
                nextPage = page + 1
                endReached = items.size < pageSize
                postState(createState(loaded.toList(), false, null))
            }, { error ->
                pending = null
                postState(createState(loaded.toList(), false, error))
            })
    }

    override fun onCleared() {
        pending?.dispose()
        super.onCleared()
    }
}
