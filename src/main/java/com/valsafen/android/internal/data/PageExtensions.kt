package com.valsafen.android.internal.data

import com.valsafen.android.internal.pagination.PaginatedList
import com.valsafen.android.internal.paging.Page

/** This page as the paged lists load it. */
fun <T> PaginatedList<T>.toPage(): Page<T> =
    Page(items, pageInfo.startCursor, pageInfo.endCursor, pageInfo.hasNextPage)
