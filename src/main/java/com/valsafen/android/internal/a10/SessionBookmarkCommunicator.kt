package com.valsafen.android.internal.a10

import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.d30.SessionBookmarkState
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells every open session screen that a session's bookmark changed. */
class SessionBookmarkCommunicator {
    private val states = PublishSubject.create<SessionBookmarkState>()

    fun bookmarkStates(): i0<SessionBookmarkState> = i0.wrap(states)

    fun publish(state: SessionBookmarkState) = states.onNext(state)
}
