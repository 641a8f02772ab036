package com.valsafen.android.internal.bookmark

/** Whether the bookmark is set. */
val Bookmark.isBookmarked: Boolean
    get() = when (this) {
        is Bookmark.Available.Loaded -> isBookmarked
        is Bookmark.Saved -> saved
        Bookmark.None -> false
    }
