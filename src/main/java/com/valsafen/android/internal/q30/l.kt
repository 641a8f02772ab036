/*
 * Reads exhibitor data from the GraphQL API: list pages, one exhibitor, linked exhibitors, team
 * members and sessions, and it sets bookmarks. Only y runs asynchronously, as an Observable on the
 * io scheduler wrapped by i0.wrap. Every other method runs its query on the calling thread and
 * throws when the request or the parsing fails. All exhibitor-shaped answers request
 * EXHIBITOR_FIELDS and go through the private exhibitor parser, so the two must change together.
 * List filters are parsed by eventFilter from SessionListRepository.kt.
 */
package com.valsafen.android.internal.q30

import com.dravono.apps.feature.exhibitors.members.ExhibitorMember
import com.dravono.apps.feature.myvisits.meet.Place
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.f20.r
import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.v20.y
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant

/** Exhibitors through the app's GraphQL API (ExhibitorRepository): the directory, one exhibitor, bookmarks. */
class l(private val apiClient: ApiClient) {

    /** The exhibitors of [eventId]'s list view that match the request. */
    fun y(eventId: String?, request: k): i0<ExhibitorsPage> = i0.wrap(
        Observable.fromCallable {
            val filters = JSONArray()
            // Each input adds one {id, values} entry per element of mustEventFiltersIn.b(); an
            // input for which that is null adds nothing.
            request.filters.forEach { input ->
                input.mustEventFiltersIn.b()?.forEach {
                    filters.put(JSONObject().put("id", it.eventFilterId).put("values", JSONArray(it.values)))
                }
            }
            // Here absent values are put as JSONObject.NULL, so the keys are sent as explicit JSON
            // nulls instead of being dropped.
            val variables = JSONObject()
                .put("eventId", eventId ?: JSONObject.NULL)
                .put("viewId", request.viewId)
                .put("cursor", request.cursor ?: JSONObject.NULL)
                .put("query", request.query ?: JSONObject.NULL)
                .put("filters", filters)
                .put("withFilters", request.withFilters)
            // The query and parsing run inside fromCallable, so they happen only once the
            // Observable is subscribed.
            page(apiClient.execute("Exhibitors", EXHIBITORS_QUERY, variables).getJSONObject("exhibitors"))
        }.subscribeOn(Schedulers.io()),
    )

    /**
     * This call blocks the caller until the answer arrives.
     */
    fun exhibitor(exhibitorId: String): Exhibitor =
        exhibitor(apiClient.execute("Exhibitor", EXHIBITOR_QUERY, JSONObject().put("exhibitorId", exhibitorId)).getJSONObject("exhibitor"))

    /** The exhibitors of [eventId] linked to [linkedId]: an exhibitor's linked exhibitors, or a session's. */
    fun linked(eventId: String?, linkedId: String): List<Exhibitor> {
        // The document requires linkedTo, while eventId may be null.
        val variables = JSONObject().put("eventId", eventId ?: JSONObject.NULL).put("linkedTo", linkedId)
        // This reuses the operation name "Exhibitors" with a different document, which asks only
        // for items.
        val items = apiClient.execute("Exhibitors", LINKED_QUERY, variables).getJSONObject("exhibitors").getJSONArray("items")
        return List(items.length()) { exhibitor(items.getJSONObject(it)) }
    }

    /** The people of the exhibitor's team. */
    fun members(exhibitorId: String): List<ExhibitorMember> {
        // jobTitle is read with text, while id and name must be present or getString throws.
        val members = apiClient.execute("ExhibitorMembers", MEMBERS_QUERY, JSONObject().put("exhibitorId", exhibitorId)).getJSONArray("members")
        return List(members.length()) {
            members.getJSONObject(it).let { member ->
                ExhibitorMember(member.getString("id"), member.getString("name"), member.text("jobTitle"))
            }
        }
    }

    /** The sessions the exhibitor runs. */
    fun sessions(exhibitorId: String): List<Program> {
        // Times stay as UTC Instants here, with no zone conversion, and isBookmarked is false when
        // the field is absent.
        val sessions = apiClient.execute("ExhibitorSessions", SESSIONS_QUERY, JSONObject().put("exhibitorId", exhibitorId)).getJSONArray("sessions")
        return List(sessions.length()) {
            sessions.getJSONObject(it).let { session ->
                Program(
                    id = session.getString("id"),
                    eventId = session.getString("eventId"),
                    title = session.getString("title"),
                    startTime = Instant.parse(session.getString("startsAt")),
                    endTime = Instant.parse(session.getString("endsAt")),
                    isBookmarked = session.optBoolean("isBookmarked"),
                )
            }
        }
    }

    /**
     * The returned exhibitor is the mutation's answer, so callers get the bookmark state as the
     * server reports it after the change.
     */
    fun setBookmark(exhibitorId: String, bookmarked: Boolean): Exhibitor {
        val variables = JSONObject().put("exhibitorId", exhibitorId).put("bookmarked", bookmarked)
        return exhibitor(apiClient.execute("SetExhibitorBookmark", BOOKMARK_MUTATION, variables).getJSONObject("exhibitor"))
    }

    /**
     * viewMode falls back to LIST and sort to NAME when the field is absent; a name the enum lacks
     * makes valueOf throw. filters is null unless the request set withFilters.
     */
    private fun page(json: JSONObject): ExhibitorsPage {
        val items = json.getJSONArray("items")
        // banner is always null in pages built here.
        return ExhibitorsPage(
            exhibitors = List(items.length()) { exhibitor(items.getJSONObject(it)) },
            viewMode = y.valueOf(json.optString("viewMode", y.LIST.name)),
            sort = r.valueOf(json.optString("sort", r.NAME.name)),
            filters = json.optJSONArray("filters")?.let { filters -> List(filters.length()) { eventFilter(filters.getJSONObject(it)) } },
            endCursor = json.text("endCursor"),
            banner = null,
        )
    }

    /**
     * places becomes an empty list when the answer has none.
     */
    private fun exhibitor(json: JSONObject) = Exhibitor(
        id = json.getString("id"),
        name = json.getString("name"),
        booth = json.text("booth"),
        description = json.text("description"),
        website = json.text("website"),
        email = json.text("email"),
        isBookmarked = json.optBoolean("isBookmarked"),
        places = json.optJSONArray("places")?.let { places ->
            List(places.length()) { places.getJSONObject(it).let { place -> Place(place.getString("id"), place.getString("name")) } }
        }.orEmpty(),
    )

    private companion object {
        // This text is inserted into four documents, so a field added here must also be read by
        // the exhibitor parser.
        const val EXHIBITOR_FIELDS = "id name booth description website email isBookmarked places { id name }"
        // viewId is required. withFilters only adds the filters block through @include and is not
        // passed to Core_exhibitors.
        const val EXHIBITORS_QUERY =
            "query Exhibitors(\$eventId: ID, \$viewId: ID!, \$cursor: String, \$query: String, \$filters: [Core_FilterInput!], \$withFilters: Boolean!) " +
                "{ exhibitors: Core_exhibitors(eventId: \$eventId, viewId: \$viewId, cursor: \$cursor, query: \$query, filters: \$filters) " +
                "{ viewMode sort endCursor items { $EXHIBITOR_FIELDS } filters @include(if: \$withFilters) { id name title type values { code label } } } }"
        const val LINKED_QUERY =
            "query Exhibitors(\$eventId: ID, \$linkedTo: ID!) { exhibitors: Core_exhibitors(eventId: \$eventId, linkedTo: \$linkedTo) { items { $EXHIBITOR_FIELDS } } }"
        const val EXHIBITOR_QUERY =
            "query Exhibitor(\$exhibitorId: ID!) { exhibitor: Core_exhibitor(exhibitorId: \$exhibitorId) { $EXHIBITOR_FIELDS } }"
        const val MEMBERS_QUERY =
            "query ExhibitorMembers(\$exhibitorId: ID!) { members: Core_exhibitorMembers(exhibitorId: \$exhibitorId) { id name jobTitle } }"
        const val SESSIONS_QUERY =
            "query ExhibitorSessions(\$exhibitorId: ID!) { sessions: Core_exhibitorSessions(exhibitorId: \$exhibitorId) { id eventId title startsAt endsAt isBookmarked } }"
        // The mutation returns the full field set, so the same parser reads its answer.
        const val BOOKMARK_MUTATION =
            "mutation SetExhibitorBookmark(\$exhibitorId: ID!, \$bookmarked: Boolean!) " +
                "{ exhibitor: Core_setExhibitorBookmark(exhibitorId: \$exhibitorId, bookmarked: \$bookmarked) { $EXHIBITOR_FIELDS } }"
    }
}
