package com.valsafen.android.internal.access

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Logouts as they happen: true when the session was revoked, false for a regular logout.
 * Nothing is replayed to late subscribers.
 */
class LogoutEvents internal constructor(
    private val source: Observable<Boolean>,
) : Observable<Boolean>() {

    override fun subscribeActual(observer: Observer<in Boolean>) {
        source.subscribe(observer)
    }

    /** The next logout only. */
    fun nextLogout(): Maybe<Boolean> = firstElement()

    /** [nextLogout] under the name MvvmActivity calls. */
    fun u2(): Maybe<Boolean> = nextLogout()
}
