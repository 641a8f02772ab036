package com.valsafen.android.internal.e70

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** Holds a screen's state; observers get each state that is set, never null. */
class StateLiveData<T : Any> : MutableLiveData<T>() {

    @Volatile
    private var hasState = false

    /** Posts [state] to the main thread; safe from any thread. */
    fun o(state: T) {
        hasState = true
        postValue(state)
    }

    /** Sets [state] at once; must be called on the main thread. */
    fun r(state: T) {
        hasState = true
        value = state
    }

    /** Whether a state was ever set or posted. */
    fun j(): Boolean = hasState

    /** Calls [onState] with every state while [owner] is at least started. */
    fun v(owner: LifecycleOwner, onState: (T) -> Unit) {
        observe(owner) { state -> state?.let(onState) }
    }
}
