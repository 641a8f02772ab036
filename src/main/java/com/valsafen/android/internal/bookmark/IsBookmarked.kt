package com.valsafen.android.internal.bookmark

/** Whether the bookmark is set. */
val Bookmark.isBookmarked: Boolean
    get() = (this as? Bookmark.Available.Bookmarked)?.bookmarked == true

/** Whether [bookmark] is set. */
@JvmName("isBookmarkSet")
fun isBookmarked(bookmark: Bookmark): Boolean = bookmark.isBookmarked
