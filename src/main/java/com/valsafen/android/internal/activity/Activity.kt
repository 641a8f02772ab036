package com.valsafen.android.internal.activity

import java.time.Instant

/** One entry of the activity feed: what happened, when, and whether the user has seen it. */
abstract class Activity {
    abstract val id: String
    abstract val title: String
    abstract val details: String?
    abstract val createdAt: Instant
    abstract val isSeen: Boolean

    /** The app link that opening the entry follows, if any. */
    abstract val link: String?

    abstract fun copyWithSeen(isSeen: Boolean): Activity
}
