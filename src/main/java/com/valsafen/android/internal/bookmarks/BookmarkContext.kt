package com.valsafen.android.internal.bookmarks

import android.os.Parcelable
import com.valsafen.android.internal.bookmark.Bookmark
import kotlinx.parcelize.Parcelize

/** Where a bookmark is kept: in a community, in an event, or nowhere known. */
sealed class BookmarkContext : Parcelable {
    @Parcelize
    data class Community(val communityId: String, val kind: Bookmark.Kind) : BookmarkContext()

    @Parcelize
    data class Event(val eventId: String, val kind: Bookmark.Kind = Bookmark.Kind.PRODUCT) : BookmarkContext()

    @Parcelize
    data object None : BookmarkContext()
}
