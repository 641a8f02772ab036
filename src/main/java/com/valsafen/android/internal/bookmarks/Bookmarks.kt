package com.valsafen.android.internal.bookmarks

import com.valsafen.android.internal.bookmarkstatus.BookmarkStatus

/** Whether a shown bookmark is set. */
fun isBookmarked(status: BookmarkStatus): Boolean = status == BookmarkStatus.BOOKMARKED
