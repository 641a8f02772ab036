package com.valsafen.android.internal.pagination

/** One page of items with its [pageInfo]. */
data class PaginatedList<T>(
    val items: List<T>,
    val pageInfo: PageInfo,
)
