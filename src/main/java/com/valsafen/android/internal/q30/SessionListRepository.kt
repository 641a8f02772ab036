/*
 * Loads program sessions through one GraphQL "Sessions" document. Each public method differs only
 * in which id variable it sets (eventId, communityId, or eventId plus linkedTo) and in the page it
 * asks for. All of them go through sessions, which adds the search, filter, paging, timezone, view
 * and day or track variables, runs the query on the IO dispatcher and emits one Network response.
 * Session times are moved into the requested zone, or into the device's zone when none is given.
 * The file-level eventFilter parses filter definitions and is also used for exhibitor pages in
 * this package.
 */
package com.valsafen.android.internal.q30

import com.dravono.apps.core.data.model.session.Session
import com.valsafen.android.internal.a10.PageInfo
import com.valsafen.android.internal.a10.SessionsPage
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.d30.SessionListResponse
import com.valsafen.android.internal.eventfilter.EventFilter
import com.valsafen.android.internal.eventfilter.EventFilterType
import com.valsafen.android.internal.eventfilter.EventFilterValue
import com.valsafen.android.internal.i20.ProgramRequestParams
import com.valsafen.android.internal.u10.PageRequest
import com.valsafen.android.internal.viewmode.DateAggregation
import com.valsafen.android.internal.viewmode.TitleAggregation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZoneId
import java.time.ZonedDateTime

/** The sessions of an event's or a community's program, page by page. */
class SessionListRepository(
    private val apiClient: ApiClient,
    private val timezone: com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase,
) {

    /**
     * A first load has no cursor and asks for INITIAL_PAGE_SIZE (50) items going forward.
     */
    fun getInitialEventSessions(params: ProgramRequestParams, eventId: String): Flow<SessionListResponse> =
        sessions(params, JSONObject().put("eventId", eventId), PageRequest.After(null, INITIAL_PAGE_SIZE))

    fun getEventSessions(params: ProgramRequestParams, page: PageRequest, eventId: String): Flow<SessionListResponse> =
        sessions(params, JSONObject().put("eventId", eventId), page)

    /**
     * For communities, the params' eventId holds the community id and is sent as "communityId".
     */
    fun getInitialCommunitySessions(params: ProgramRequestParams): Flow<SessionListResponse> =
        sessions(params, JSONObject().put("communityId", params.eventId), PageRequest.After(null, INITIAL_PAGE_SIZE))

    fun getCommunitySessions(params: ProgramRequestParams, page: PageRequest): Flow<SessionListResponse> =
        sessions(params, JSONObject().put("communityId", params.eventId), page)

    /**
     * The sessions of [eventId] linked to [linkedId]: an exhibitor's, a speaker's, or those linked to a session; their
     * times in the zone shown for the event.
     */
    fun getLinkedSessions(eventId: String, linkedId: String, page: PageRequest): Flow<SessionListResponse> {
        // The event's zone id goes into the params, so sessions both sends it as the query's
        // timezone and converts the returned times to it.
        val now = ZonedDateTime.now()
        val params = ProgramRequestParams(eventId, null, emptyList(), now, now, emptyList(), null, timezone(eventId).zoneId.id)
        return sessions(params, JSONObject().put("eventId", eventId).put("linkedTo", linkedId), page)
    }

    /**
     * The flow is cold, so each collection runs the query again. The caller's variables object is
     * filled in place, which is why each public method passes a new one.
     */
    private fun sessions(params: ProgramRequestParams, variables: JSONObject, page: PageRequest) = flow {
        val filters = JSONArray()
        // Each filter type becomes {id, values}; with no types the query gets an empty array
        // rather than no filters.
        params.types.forEach { filters.put(JSONObject().put("id", it.id).put("values", JSONArray(it.values))) }
        // Android's JSONObject.put drops the key when the value is null, so a missing query,
        // cursor, timezone or viewId is not sent at all. For example, After(null, 50) sends size
        // 50 and no "after" key. A Before page sends its cursor as "before".
        variables.put("query", params.searchQuery).put("filters", filters).put("size", page.size)
            .put(if (page is PageRequest.Before) "before" else "after", page.cursor)
            .put("timezone", params.timezone)
            .put("withFilters", params.withFilters)
            .put("viewId", params.viewId)
        // A date aggregation sends its local date in ISO form as "day", and a title aggregation
        // sends "track". Any other aggregation narrows by neither.
        when (val aggregation = params.aggregation) {
            is DateAggregation -> variables.put("day", aggregation.date.toLocalDate().toString())
            is TitleAggregation -> variables.put("track", aggregation.title)
            else -> Unit
        }
        // A missing "sessions" object throws JSONException, and that error reaches the collector
        // through the flow.
        val json = apiClient.execute("Sessions", DOCUMENT, variables).getJSONObject("sessions")
        // An unknown zone id makes ZoneId.of throw.
        val zone = params.timezone?.let(ZoneId::of) ?: ZoneId.systemDefault()
        val items = json.getJSONArray("items")
        val info = json.getJSONObject("pageInfo")
        // "filters" is absent when withFilters was false, because of @include in the document, so
        // the page's filter list is then null.
        emit(
            SessionListResponse.Network(
                SessionsPage(
                    (0 until items.length()).map { session(items.getJSONObject(it), zone) },
                    PageInfo(
                        info.getInt("totalCount"),
                        info.text("startCursor"),
                        info.text("endCursor"),
                        info.getBoolean("hasNextPage"),
                    ),
                    json.optJSONArray("filters")?.let { filters -> List(filters.length()) { eventFilter(filters.getJSONObject(it)) } },
                ),
            ),
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Times keep their instant and change their zone: for example, 10:00Z read in a +02:00 zone
     * becomes 12:00+02:00. isBookmarked is false when the field is absent.
     */
    private fun session(json: JSONObject, zone: ZoneId) = Session(
        id = json.getString("id"),
        eventId = json.getString("eventId"),
        title = json.getString("title"),
        startsAt = ZonedDateTime.parse(json.getString("startsAt")).withZoneSameInstant(zone),
        endsAt = ZonedDateTime.parse(json.getString("endsAt")).withZoneSameInstant(zone),
        isBookmarked = json.optBoolean("isBookmarked"),
        track = json.text("track"),
        place = json.text("place"),
    )

    private companion object {
        const val INITIAL_PAGE_SIZE = 50
        // $withFilters only decides whether the filters block is returned; it is not an argument
        // of sessions.
        const val DOCUMENT = "query Sessions(\$eventId: ID, \$communityId: ID, \$query: String, \$filters: [FilterInput!], " +
            "\$day: String, \$track: String, \$linkedTo: ID, \$timezone: String, \$size: Int!, \$after: String, \$before: String, \$withFilters: Boolean!, \$viewId: ID) { " +
            "sessions(eventId: \$eventId, communityId: \$communityId, viewId: \$viewId, query: \$query, filters: \$filters, day: \$day, " +
            "track: \$track, linkedTo: \$linkedTo, timezone: \$timezone, size: \$size, after: \$after, before: \$before) { items { id eventId " +
            "title startsAt endsAt isBookmarked track place } pageInfo { totalCount startCursor endCursor hasNextPage } " +
            "filters @include(if: \$withFilters) { id name title type values { code label } } } }"
    }
}

/** A filter a list offers, as the list operations (sessions, exhibitors, people) answer it. */
internal fun eventFilter(json: JSONObject): EventFilter {
    val values = json.getJSONArray("values")
    // A null type means LIST. A type name that EventFilterType does not have makes valueOf throw
    // IllegalArgumentException.
    return EventFilter(
        id = json.getString("id"),
        name = json.getString("name"),
        title = json.text("title"),
        type = EventFilterType.valueOf(if (json.isNull("type")) EventFilterType.LIST.name else json.getString("type")),
        values = List(values.length()) {
            // Every value must carry both code and label, or getString throws.
            values.getJSONObject(it).let { value -> EventFilterValue(value.getString("code"), value.getString("label")) }
        },
    )
}
