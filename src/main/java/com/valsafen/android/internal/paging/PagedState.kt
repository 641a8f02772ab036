package com.valsafen.android.internal.paging

/** State of a cursor-paged list; the same state the paging list screens show. */
typealias PagedState<T> = PagingState<T>
