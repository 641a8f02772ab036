package com.valsafen.android.internal.productmodels

import com.valsafen.android.internal.bookmark.Bookmark

/** A product opened in an event or outside one, with its bookmark as the opening list showed it. */
sealed class ProductContext {
    abstract val bookmark: Bookmark

    data class Event(val eventId: String, override val bookmark: Bookmark) : ProductContext()

    data class None(override val bookmark: Bookmark) : ProductContext()
}
