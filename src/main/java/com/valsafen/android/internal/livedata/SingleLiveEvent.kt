package com.valsafen.android.internal.livedata

/** An event that is handed to one observer once (the view models' name for it). */
class SingleLiveEvent<T> : com.valsafen.android.internal.zu.b<T>() {
    fun send(event: T) = r(event)

    /** Hands [event] on from any thread. */
    fun post(event: T) = postValue(event)
}
