package com.valsafen.android.internal.cd0

import com.dravono.apps.core.data.model.general.Discussion

/** An action button of a session's summary. */
sealed class a {
    /** Bookmarks the session under [label]; [isEnabled] false while it may not change. */
    class a(private val isEnabled: Boolean, private val isBookmarked: Boolean, private val label: com.valsafen.android.internal.cd0.b) : com.valsafen.android.internal.cd0.a() {
        fun f(): Boolean = isEnabled

        fun g(): Boolean = isBookmarked

        fun h(): com.valsafen.android.internal.cd0.b = label
    }

    /** Joins the session's live [discussion]. */
    class b(private val discussion: Discussion) : com.valsafen.android.internal.cd0.a() {
        fun d(): Discussion = discussion
    }

    /** One of the session's other actions (registration, waiting list, replay). */
    class c(private val action: com.valsafen.android.internal.cd0.c) : com.valsafen.android.internal.cd0.a() {
        fun d(): com.valsafen.android.internal.cd0.c = action
    }
}
