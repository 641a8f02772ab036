/*
 * Builds the connections list on an IO thread and picks the source by content context. An event is
 * paged through the API twenty at a time by cursor. A community goes through every page of its
 * events, then through every connection page of each event, and returns all of them deduplicated
 * as one page. The refresh, loaded and error hooks rebuild the list state and add or remove
 * Loading placeholder rows.
 */
package com.valsafen.android.internal.myconnections

import com.dravono.apps.android.coreapi.MyEventConnectionsQuery
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.data.model.PersonContext
import com.valsafen.android.internal.a10.r
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.connections.ConnectionsItem
import com.valsafen.android.internal.list.ContentContextListViewModel
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.person.BasicPersonInfo
import com.valsafen.android.internal.response.PageResponse
import com.valsafen.android.internal.util.repeatItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

/**
 * The people the viewer connected with at an event, a page at a time, by the order the API gives;
 * in a community, those of each of its events, each person once.
 */
class ConnectionsViewModel(
    baseDependencies: ScreenDependencies,
    private val apiClient: ApiClient,
    private val communityEvents: r,
) : ContentContextListViewModel<ConnectionsItem>(baseDependencies) {

    override fun nextPageObservable(): Observable<PageResponse<ConnectionsItem>> = Observable.fromCallable {
        when (val context = contentContext) {
            is ContentContext.Event -> eventPage(context, getCurrentCursor())
            is ContentContext.Community -> communityPage(context.communityId)
            // With no content context, an empty page is returned.
            null -> PageResponse<ConnectionsItem>(emptyList())
        }
    }.subscribeOn(Schedulers.io())

    /** All of the community's connections in one page, asked event by event. */
    private fun communityPage(communityId: String): PageResponse<ConnectionsItem> {
        // Follows nextCursor until it is null and gathers every event; blockingGet waits on the IO
        // thread.
        val events = generateSequence(communityEvents.suggestedEvents(communityId).blockingGet()) { page ->
            page.nextCursor?.let { communityEvents.suggestedEvents(communityId, it).blockingGet() }
        }.flatMap { it.events }.map { ContentContext.Event(it.id) }
        // For each event, feeds each endCursor back into eventPage until none is returned.
        val people = events.flatMap { event ->
            generateSequence(eventPage(event, null)) { page -> page.endCursor?.let { eventPage(event, it) } }.flatMap { it.items }
        }
        // A person met at several events appears once, and the first one seen is kept; the cast
        // holds because eventPage builds only Person rows.
        return PageResponse(people.distinctBy { (it as ConnectionsItem.Person).info.userId }.toList())
    }

    private fun eventPage(event: ContentContext.Event, after: String?): PageResponse<ConnectionsItem> {
        // On the first page after is null, and JSONObject.put with a null value drops the key, so
        // no after cursor is sent.
        val cursor = JSONObject().put("first", PAGE_SIZE).put("after", after)
        val connections = apiClient.execute(
            MyEventConnectionsQuery.OPERATION_NAME, MyEventConnectionsQuery.OPERATION_DOCUMENT,
            JSONObject().put("eventId", event.eventId).put("cursor", cursor),
        ).getJSONObject("connections")
        val nodes = connections.getJSONArray("nodes")
        val context = PersonContext.from(event)
        val people = (0 until nodes.length()).map { index ->
            val node = nodes.getJSONObject(index)
            // Null parts drop out before joining, so a job title with no company gets no stray
            // comma.
            val details = listOf("jobTitle", "company").mapNotNull { node.text(it) }
            ConnectionsItem.Person(
                BasicPersonInfo(node.getString("id"), listOf("firstName", "lastName").mapNotNull { node.text(it) }.joinToString(" ").trim(), details.joinToString(", "), context)
            )
        }
        val pageInfo = connections.optJSONObject("pageInfo")
        // A next cursor exists only if pageInfo reports hasNextPage; null ends paging.
        val next = pageInfo?.takeIf { it.optBoolean("hasNextPage") }?.optString("endCursor")
        return PageResponse(people, null, next, next != null)
    }

    override fun onRefresh() {
        val items = getState().items.filterNot { it is ConnectionsItem.Loading }
        // Old placeholders are removed first; then seven fill an empty first load, or one marks a
        // further page.
        postState(ListViewModelBase(items + repeatItem(ConnectionsItem.Loading, if (isFirstPage()) 7 else 1), hasNextPage()))
    }

    override fun onNextPageLoaded(items: List<ConnectionsItem>) {
        postState(ListViewModelBase(items.filterNot { it is ConnectionsItem.Loading }, hasNextPage()))
    }

    override fun onNextPageError(throwable: Throwable) {
        val items = getState().items.filterNot { it is ConnectionsItem.Loading }
        // Placeholders are removed and paging stops, which leaves the loaded rows plus the error
        // message.
        postState(ListViewModelBase(items, hasNextPage = false, userMessage = repository.getErrorMessage(throwable)))
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
