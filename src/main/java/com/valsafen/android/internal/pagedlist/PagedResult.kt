package com.valsafen.android.internal.pagedlist

/** One page of a list that loads page after page, and the cursor of the page after it. */
interface PagedResult<T> {
    val items: List<T>
    val nextCursor: String?
}
