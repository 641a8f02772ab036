package com.valsafen.android.internal.response

/**
 * One page of a cursor-paged list: its items, the cursors at its start and end, and whether more
 * pages follow.
 */
data class PageResponse<T>(
    val items: List<T>,
    val startCursor: String? = null,
    val endCursor: String? = null,
    val hasNextPage: Boolean = false,
) {
    fun <R> mapItems(transform: (T) -> R): PageResponse<R> =
        PageResponse(items.map(transform), startCursor, endCursor, hasNextPage)

    /** mapItems */
    fun <R> q(transform: (T) -> R): PageResponse<R> = mapItems(transform)
}
