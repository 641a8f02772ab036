package com.valsafen.android.internal.productdata

import com.valsafen.android.internal.bookmarks.BookmarkContext

/** A product's bookmark changed (within [context], when known). */
data class ProductBookmarkState(
    val productId: String,
    val isBookmarked: Boolean,
    val context: BookmarkContext = BookmarkContext.None,
)
