package com.valsafen.android.internal.p90

import com.dravono.apps.feature.community.model.EventGroupType
import com.valsafen.android.internal.a10.r
import com.valsafen.android.internal.c50.f
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.community.event.h0
import com.valsafen.android.internal.u70.SessionMode
import io.reactivex.rxjava3.core.Single

/**
 * The event list of the selected community, paged by the API's cursors (page n starts at the
 * cursor that page n - 1 ended with). A search filters the community's events by title.
 */
class d(
    baseDependencies: f,
    private val eventSource: r,
    private val selection: SelectedCommunityOrEventManager,
    private val converter: h0,
) : com.valsafen.android.internal.i50.d<k, h>(baseDependencies) {

    private var groupType = EventGroupType.SUGGESTED
    private var communityId: String? = null
    private var query = ""
    private val cursors = mutableMapOf<Int, String>()

    /** Which events to list. */
    fun h1(groupType: EventGroupType) {
        this.groupType = groupType
    }

    /** Lists the events of the community selected now. */
    fun b() {
        communityId = selection.selectedCommunityId
    }

    /** On return to the list: starts over when another community was selected meanwhile. */
    fun d1() {
        if (selection.selectedCommunityId != communityId) {
            b()
            refresh()
        }
    }

    /** Searches the events by title; an empty query lists them all again. */
    fun i1(query: String) {
        if (query == this.query) return
        this.query = query
        refresh()
    }

    fun E(): SessionMode = sessionMode

    override fun refresh() {
        cursors.clear()
        super.refresh()
    }

    override fun fetchPage(page: Int, pageSize: Int): Single<List<k>> {
        val communityId = communityId ?: return Single.just(emptyList())
        val cursor = if (page == 0) null else cursors[page] ?: return Single.just(emptyList())
        val rows = if (query.isBlank()) {
            eventSource.suggestedEvents(communityId, cursor, pageSize).map { result ->
                result.nextCursor?.let { cursors[page + 1] = it }
                result.events
            }
        } else if (page == 0) {
            allEvents(communityId, null, pageSize).map { all -> all.filter { it.title.contains(query, ignoreCase = true) } }
        } else {
            Single.just(emptyList())
        }
        return rows.map { list -> list.map { k(converter.convert(it).let { row -> com.valsafen.android.internal.s90.f(row.id, row.title, row.dates) }) } }
            .subscribeOn(userSession.io())
    }

    private fun allEvents(communityId: String, cursor: String?, pageSize: Int): Single<List<com.dravono.apps.android.coreapi.fragment.EventBasicInfo>> =
        eventSource.suggestedEvents(communityId, cursor, pageSize).flatMap { result ->
            val next = result.nextCursor ?: return@flatMap Single.just(result.events)
            allEvents(communityId, next, pageSize).map { result.events + it }
        }

    override fun createState(items: List<k>, refreshing: Boolean, error: Throwable?) =
        h(items, refreshing, error, query.isNotBlank())
}
