package com.valsafen.android.internal.productbookmarks

/** The product screen's names for the product bookmark use case and its channel of changes. */
typealias BookmarkProductUseCase = com.valsafen.android.internal.bookmarks.BookmarkProductUseCase
typealias ProductBookmarkCommunicator = com.valsafen.android.internal.bookmarks.ProductBookmarkCommunicator
