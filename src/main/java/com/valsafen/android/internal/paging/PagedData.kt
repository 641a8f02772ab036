package com.valsafen.android.internal.paging

/** One page of a longer list: its items and how many the whole list holds. */
data class PagedData<T>(
    val items: List<T>,
    val pageInfo: PageInfo,
) {
    data class PageInfo(val totalCount: Int)
}
