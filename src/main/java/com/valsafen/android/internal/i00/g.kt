/*
 * Keeps the last fetched list of requests and posts a fresh state, built by the subclass, after
 * each load and each change to a row. Subclasses supply the fetch, the answer call, the per-row
 * state change and the state factory. Work runs on the session's io scheduler and results are
 * handled on its ui scheduler, and each subscription is added to the view model's disposables. A
 * load starts each time observing starts.
 */
package com.valsafen.android.internal.i00

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.notification.NotificationItem
import com.valsafen.android.internal.notification.RequestState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/**
 * View model of a received-requests screen: loads the pending requests, and answers one at a time.
 * An answered row stays with its outcome until the next load, which leaves it out; a failed answer
 * puts the row back as it was and shows the error.
 */
abstract class g<T : NotificationItem, S : h<*>>(baseDependencies: ScreenDependencies) : BaseViewModel<S>(baseDependencies) {

    /**
     * The rows shown. Each answer rewrites the matching row here before posting.
     */
    private var items: List<T> = emptyList()
    /**
     * Set once any load finishes, whether it succeeds or fails, and never cleared.
     */
    private var loaded = false

    protected abstract fun fetch(): Single<List<T>>

    protected abstract fun send(item: T, accept: Boolean): Completable

    protected abstract fun T.withState(state: RequestState): T

    protected abstract fun createState(items: List<T>, isLoaded: Boolean, error: Throwable?): S

    override fun onStartObserving() {
        super.onStartObserving()
        refresh()
    }

    /**
     * A failed load keeps the earlier rows and only adds the error to the posted state.
     */
    open fun refresh() {
        fetch()
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onSuccess = {
                    items = it
                    loaded = true
                    postState(createState(items, loaded, null))
                },
                onError = {
                    Timber.e(it, "Error loading requests")
                    loaded = true
                    postState(createState(items, loaded, it))
                },
            )
            .addDisposable()
    }

    open fun accept(requestId: String) = answer(requestId, accept = true)

    open fun decline(requestId: String) = answer(requestId, accept = false)

    /** The time-conflict button of a row; only meeting requests have one. */
    open fun onTimeConflictClicked(requestId: String, withActions: Boolean) {}

    protected fun find(requestId: String): T? = items.find { it.id == requestId }

    protected fun answer(requestId: String, accept: Boolean) {
        // An id not among the rows is ignored, and nothing is posted.
        val item = find(requestId) ?: return
        // The row shows loading before the call is sent, and its outcome replaces that state when
        // the call finishes.
        update(requestId, RequestState.LOADING, null)
        send(item, accept)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onComplete = { update(requestId, if (accept) RequestState.ACCEPTED else RequestState.REJECTED, null) },
                onError = {
                    Timber.e(it, "Error answering request $requestId")
                    update(requestId, RequestState.IDLE, it)
                },
            )
            .addDisposable()
    }

    private fun update(requestId: String, state: RequestState, error: Throwable?) {
        // Every row with the id gets the new state; the other rows stay as they are.
        items = items.map { if (it.id == requestId) it.withState(state) else it }
        // The error reaches only this one state. The next post carries null and clears it.
        postState(createState(items, loaded, error))
    }
}
