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
