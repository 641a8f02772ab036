package com.valsafen.android.internal.a10

import com.dravono.apps.android.coreapi.SuggestedEventsListQuery
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.wg.n1
import io.reactivex.rxjava3.core.Single

/** A community's suggested events, read page by page through SuggestedEventsListQuery. */
class r(private val apiClient: ApiClient) {

    /** One page: the events, and the cursor of the next page (null at the end). */
    data class Page(val events: List<EventBasicInfo>, val nextCursor: String?)

    fun suggestedEvents(communityId: String, cursor: String? = null, pageSize: Int = 20): Single<Page> = Single.fromCallable {
        val pagination = Core_CursorPaginationInput(after = if (cursor == null) n1.a.b else n1.c(cursor), first = n1.c(pageSize))
        val events = apiClient.execute(SuggestedEventsListQuery(communityId, n1.c(pagination)))
            .communities.nodes.firstOrNull()?.suggestedEvents
        val pageInfo = events?.pageInfo?.pageInfoBis
        Page(events?.nodes.orEmpty().map { it.eventBasicInfo }, pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage })
    }
}
