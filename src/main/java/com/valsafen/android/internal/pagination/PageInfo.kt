package com.valsafen.android.internal.pagination

/** Where one page of a cursor-paged list stands: its cursors, its neighbours and the total count. */
data class PageInfo(
    val startCursor: String?,
    val endCursor: String?,
    val hasPreviousPage: Boolean,
    val hasNextPage: Boolean,
    val totalCount: Int,
)
