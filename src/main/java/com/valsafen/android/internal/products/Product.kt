package com.valsafen.android.internal.products

import android.os.Parcelable
import com.valsafen.android.internal.bookmarks.BookmarkContext
import kotlinx.parcelize.Parcelize

/** A product of the catalog, as the lists and the product screens show it. */
@Parcelize
data class Product(
    val id: String,
    val title: String,
    val description: String? = null,
    val exhibitorName: String? = null,
    val isBookmarked: Boolean = false,
    val bookmarkContext: BookmarkContext = BookmarkContext.None,
) : Parcelable {
    /** The bookmark as the list shows it (the product carousel's status). */
    val status: Boolean get() = isBookmarked
}
