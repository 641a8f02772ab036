package com.valsafen.android.internal.paging

/** One page of a cursor-paged list, under the name the people lists use. */
typealias Page<T> = com.valsafen.android.internal.response.PageResponse<T>
