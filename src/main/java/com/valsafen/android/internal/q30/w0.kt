/*
 * Loads one program view from the GraphQL API and hands it out as a cold flow that emits one page.
 * The public methods j and l differ only in the scope variable they seed, communityId or eventId.
 * Both go through programView, which adds the view id, search text and chosen filters, runs the
 * ProgramView document and maps the reply into a ProgramViewPage. Each collection of the returned
 * flow runs the request again on the IO dispatcher.
 */
package com.valsafen.android.internal.q30

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.eventfilter.FilterItem
import com.valsafen.android.internal.viewmode.DateItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.time.ZoneOffset

/** A program view as its screen shows it: its title, the filters it offers and its days, as search and filters narrow it. */
class w0(private val apiClient: ApiClient) {

    /** The program view [viewId] of a community. */
    fun j(viewId: String, query: String?, filters: List<FilterItem>, communityId: String): Flow<ProgramViewPage> =
        programView(JSONObject().put("communityId", communityId), viewId, query, filters)

    /** The program view [viewId] of an event. */
    fun l(viewId: String, query: String?, filters: List<FilterItem>, eventId: String): Flow<ProgramViewPage> =
        programView(JSONObject().put("eventId", eventId), viewId, query, filters)

    /**
     * The puts below change the variables object that is passed in, and j and l each build a fresh
     * one for every call. On Android, org.json's put with a null value removes the key, so a null
     * query is sent as an absent variable.
     */
    private fun programView(variables: JSONObject, viewId: String, query: String?, filters: List<FilterItem>) = flow {
        val chosen = JSONArray()
        // Each chosen filter becomes an object with its id and its values. An empty filters list
        // still sends an empty array.
        filters.forEach { chosen.put(JSONObject().put("id", it.id).put("values", JSONArray(it.values))) }
        variables.put("viewId", viewId).put("query", query).put("filters", chosen)
        // A missing programView, days, filters or totalCount field makes the get calls throw a
        // JSONException, which fails the flow. The title is read with optString, so a missing
        // title does not fail it.
        val json = apiClient.execute("ProgramView", DOCUMENT, variables).getJSONObject("programView")
        val days = json.getJSONArray("days")
        val offered = json.getJSONArray("filters")
        // Each day string is parsed as an ISO date and placed at midnight UTC. Its id is "day-"
        // followed by the raw string, so a day string d gives the id day-d.
        emit(
            ProgramViewPage(
                List(days.length()) { days.getString(it).let { day -> DateItem("day-$day", LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC)) } },
                List(offered.length()) { eventFilter(offered.getJSONObject(it)) },
                json.optString("title"),
                json.getInt("totalCount"),
            ),
        )
    }.flowOn(Dispatchers.IO)

    private companion object {
        // eventId and communityId are both optional here, so one document serves both scopes; the
        // scope the caller did not seed is simply not sent.
        const val DOCUMENT = "query ProgramView(\$viewId: ID!, \$eventId: ID, \$communityId: ID, \$query: String, \$filters: [FilterInput!]) { " +
            "programView(viewId: \$viewId, eventId: \$eventId, communityId: \$communityId, query: \$query, filters: \$filters) { " +
            "title totalCount days filters { id name title type values { code label } } } }"
    }
}
