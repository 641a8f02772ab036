package com.valsafen.android.internal.paging

/** One loaded page of a list. */
typealias PageData<T> = com.valsafen.android.internal.response.PageResponse<T>
