package com.dravono.apps.core.ui.base.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

/** The search text of a search event (the readable name the filter screens use). */
val FilterCommunicator.Search.searchText: String? get() = query

/** Disposes [disposable] when this fragment is destroyed. */
internal fun Fragment.addDisposable(disposable: Disposable): Disposable {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = disposable.dispose()
    })
    return disposable
}

/** Makes [newState] the view model's state and hands it to the screen at once. */
internal fun <T : Any> com.dravono.apps.core.ui.base.BaseViewModel<T>.setState(newState: T) {
    state = newState
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) stateHolder.r(newState) else stateHolder.o(newState)
}

/** Disposes [disposable] when this fragment's view is destroyed. */
internal fun Fragment.bindToDestroyView(disposable: Disposable): Disposable {
    val lifecycle = viewLifecycleOwner.lifecycle
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = disposable.dispose()
    }
    // Filter lists may publish from a worker thread; the lifecycle takes observers on the main one.
    val main = android.os.Looper.getMainLooper()
    if (android.os.Looper.myLooper() == main) lifecycle.addObserver(observer)
    else android.os.Handler(main).post {
        if (lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) disposable.dispose() else lifecycle.addObserver(observer)
    }
    return disposable
}

/** The names the filter sheet gives the filter fragment's own members. */
fun FilterFragment.Companion.newInstance(): FilterFragment = create()

/** Clears the chosen filters and the search. */
fun FilterFragment.clearFilters() = hideSearch()

/** Called when the user taps the show-results button. */
fun FilterFragment.setOnCollapseListener(listener: () -> Unit) {
    onClearCallback = listener
}

/** Asked when the search field would close on back; true lets it close. */
fun FilterFragment.setOnBackPressedListener(listener: () -> Boolean) {
    onCollapseCheck = listener
}

/** A touch outside the filters drops the keyboard. */
fun FilterFragment.onOutsideTouched() = dismissKeyboard()

private val filtersChangedSubscriptions = java.util.WeakHashMap<FilterFragment, Disposable>()

/**
 * Calls [listener] whenever the chosen filters change, from the fragment's creation until its
 * destruction; a later call replaces the listener.
 */
fun FilterFragment.setOnFiltersChangedListener(listener: () -> Unit) {
    filtersChangedSubscriptions.remove(this)?.dispose()
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            filtersChangedSubscriptions.put(this@setOnFiltersChangedListener, communicator.filters.subscribe { listener() })?.dispose()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            filtersChangedSubscriptions.remove(this@setOnFiltersChangedListener)?.dispose()
            owner.lifecycle.removeObserver(this)
        }
    })
}
