package com.dravono.apps.core.data.model.session

import javax.inject.Inject

/** Reads a session's bookmark in its context. */
class SessionContextEditor @Inject constructor() {
    /** A bookmark counts only for sessions of an event; community sessions are never bookmarked. */
    fun toBookmarkStatus(bookmarked: Boolean, context: SessionContext): Boolean =
        bookmarked && context is SessionContext.Event
}
