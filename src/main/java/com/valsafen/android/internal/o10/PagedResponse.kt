package com.valsafen.android.internal.o10

/** One loaded page of a list. */
typealias PagedResponse<T> = com.valsafen.android.internal.response.PageResponse<T>
