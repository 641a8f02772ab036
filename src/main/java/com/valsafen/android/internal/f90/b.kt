package com.valsafen.android.internal.f90

import kotlinx.coroutines.CoroutineScope

/** Starts or declines the event feedback flow; either answer ends the prompt. */
class b {
    /** The event whose feedback was started last, null before any. */
    var startedForEventId: String? = null
        private set

    var answered = false
        private set

    fun c(eventId: String, scope: CoroutineScope) {
        startedForEventId = eventId
        answered = true
    }

    fun b() {
        answered = true
    }
}
