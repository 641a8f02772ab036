package com.valsafen.android.internal.d30

/** A session's bookmark as it changed. */
data class SessionBookmarkState(
    val sessionId: String,
    val eventId: String,
    val bookmarkStatus: Boolean,
)
