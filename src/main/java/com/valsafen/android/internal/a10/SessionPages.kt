package com.valsafen.android.internal.a10

import com.dravono.apps.core.data.model.session.Session
import com.valsafen.android.internal.o10.PagedResponse

/** Cursor and count of a page of sessions. */
data class PageInfo(
    val totalCount: Int,
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
)

/** A page of sessions as the API sends it, with the filters the program offers when they were asked for. */
data class SessionsPage(
    val items: List<Session>,
    val pageInfo: PageInfo,
    val filters: List<com.valsafen.android.internal.eventfilter.EventFilter>? = null,
)

fun SessionsPage.toPagedResponse(): PagedResponse<Session> =
    PagedResponse(items, pageInfo.startCursor, pageInfo.endCursor, pageInfo.hasNextPage)
