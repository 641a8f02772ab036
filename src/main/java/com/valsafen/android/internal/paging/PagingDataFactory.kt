package com.valsafen.android.internal.paging

import com.valsafen.android.internal.page.Page
import com.valsafen.android.internal.response.PageResponse

/** The paged lists' form of an answered [Page]: more follow while it names a next cursor. */
object PagingDataFactory {
    fun <T> create(page: Page<T>): PageResponse<T> = PageResponse(page.items, null, page.cursor, page.cursor != null)
}
