package com.valsafen.android.internal.a10

import com.valsafen.android.internal.response.PageResponse

/** Pages of lists that answer all their items at once. */
object h0 {
    fun <T> a(items: List<T>): PageResponse<T> = PageResponse(items)
}
