/*
 * Collapses a Bookmark into set or not set for display.
 */
package com.valsafen.android.internal.bookmarkstatus

import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmark.isBookmarked

/** Whether a shown bookmark is set. */
enum class BookmarkStatus {
    BOOKMARKED,
    NOT_BOOKMARKED;

    companion object {
        /**
         * Unset Bookmarked values, NotBookmarked and None all map to NOT_BOOKMARKED.
         */
        fun from(bookmark: Bookmark): BookmarkStatus = if (bookmark.isBookmarked) BOOKMARKED else NOT_BOOKMARKED
    }
}
