/*
 * Keeps at most one load in flight: each load disposes the one before it, and both result paths
 * clear [loading] and the refresh flag before handing on the page or the error. Only the first
 * [setEventId] posts the initial state and runs [onCreate]; later calls and [refresh] just reload.
 * Subscriptions a subclass passes to [addDisposable] are disposed in onCleared.
 */
package com.valsafen.android.internal.listing

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.paging.Page
import com.valsafen.android.internal.viewstate.ItemsViewState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * View model of a list loaded for one event: [setEventId] loads it, [refresh] loads it again.
 * While a load runs [showLoading] shows; the loaded page goes through [transformItems] to
 * [onItemsLoaded], a failure to [onLoadError].
 */
abstract class PagedListViewModel<T, S : ItemsViewState<T>>(baseDependencies: ScreenDependencies) :
    BaseViewModel<S>(baseDependencies) {

    protected val errorMessageProvider = baseDependencies.exceptionHandler
    protected val schedulers = baseDependencies.schedulerProvider

    private val disposables = CompositeDisposable()
    /**
     * Set while a load runs and null otherwise; [isLoading] reads it.
     */
    private var loading: Disposable? = null
    private var created = false

    var isRefreshing: Boolean = false
        private set

    val isLoading: Boolean get() = loading != null

    abstract fun getInitialState(): S

    protected abstract fun fetchItems(): i0<Page<T>>

    protected abstract fun onItemsLoaded(items: List<T>)

    protected abstract fun onLoadError(throwable: Throwable)

    /**
     * By default the new page replaces the list: current [a, b] and new [c] give [c].
     */
    protected open fun transformItems(current: List<T>, new: List<T>): List<T> = new

    open fun onCreate() {}

    protected open fun showLoading() {}

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Loads the list of [eventId]. */
    fun setEventId(eventId: String) {
        setId(eventId)
        // Guards the one-time setup, so a second event id neither posts the initial state again
        // nor reruns onCreate.
        if (!created) {
            created = true
            postState(getInitialState())
            onCreate()
        }
        load()
    }

    fun refresh() {
        isRefreshing = true
        load()
    }

    private fun load() {
        // Cancels a load still running, so an older page cannot arrive after a newer one.
        loading?.dispose()
        showLoading()
        loading = fetchItems()
            .observeOn(schedulers.ui())
            .subscribe({ page ->
                loading = null
                isRefreshing = false
                // Before any state is posted there is no current list, so the page is merged with
                // an empty one.
                onItemsLoaded(transformItems(if (hasState) state.items else emptyList(), page.items))
            }, { error ->
                loading = null
                isRefreshing = false
                onLoadError(error)
            })
    }

    override fun onCleared() {
        loading?.dispose()
        disposables.dispose()
        super.onCleared()
    }
}
