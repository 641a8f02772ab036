package com.valsafen.android.internal.f90

/** Whether the event feedback prompt may be shown: after a few app starts, until it was answered. */
class f(private val counter: com.valsafen.android.internal.feedback.FeedbackSessionCounter, private val initializer: b) {
    fun d(): Boolean = counter.count >= MIN_SESSIONS && !initializer.answered

    private companion object {
        const val MIN_SESSIONS = 3
    }
}
