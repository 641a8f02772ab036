/*
 * Loads one page of an event's or a community's people list and sets the user's visibility in it,
 * both through GraphQL documents sent with ApiClient.execute. getPeople turns the Core filter
 * inputs into JSON variables and runs PEOPLE_QUERY on Dispatchers.IO. It then hands the aliased
 * people object to page(), which builds a PeopleListResponse and uses people() for each array of
 * persons. Both visibility calls go through updateVisibility, and context() chooses whether
 * eventId or communityId is sent.
 */
package com.valsafen.android.internal.repository

import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput
import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.eventpeople.Visibility
import com.valsafen.android.internal.model.ViewMode
import com.valsafen.android.internal.pagination.PageInfo
import com.valsafen.android.internal.q30.eventFilter
import com.valsafen.android.internal.xb0.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The people lists of events and communities through the app's GraphQL API, and the user's visibility in them. */
class PersonListRepository(private val apiClient: ApiClient) {

    /** The people of [contentContext]'s list view [viewId] that match the query, the filters and the sort. */
    fun getPeople(
        contentContext: ContentContext,
        viewId: String,
        baseFilters: List<Core_EventPeopleListViewFilterInput>,
        query: String?,
        filters: List<Core_EventPeopleListViewFilterInput>,
        withFilters: Boolean,
        withRecommended: Boolean,
        sort: String,
    ): Flow<PeopleListResponse> = flow {
        // Base filters come first, then the chosen ones. Each input adds one JSON object with id
        // and values per mustEventFiltersIn entry. An input without that list adds nothing, and
        // duplicate ids are not merged.
        val chosen = JSONArray()
        (baseFilters + filters).forEach { input ->
            input.mustEventFiltersIn.getOrNull()?.forEach {
                chosen.put(JSONObject().put("id", it.eventFilterId).put("values", JSONArray(it.values)))
            }
        }
        // A null query is sent as JSON null, so the key stays present. withFilters and
        // withRecommended drive the @include directives in the document.
        val variables = context(contentContext)
            .put("viewId", viewId)
            .put("query", query ?: JSONObject.NULL)
            .put("filters", chosen)
            .put("withFilters", withFilters)
            .put("withRecommended", withRecommended)
            .put("sort", sort)
        // Emits a single page and completes.
        emit(page(apiClient.execute("EventPeople", PEOPLE_QUERY, variables).getJSONObject("people")))
    }.flowOn(Dispatchers.IO)

    suspend fun updateEventVisibility(eventId: String, isVisible: Boolean): Boolean =
        updateVisibility(JSONObject().put("eventId", eventId), isVisible)

    suspend fun updateCommunityVisibility(communityId: String, isVisible: Boolean): Boolean =
        updateVisibility(JSONObject().put("communityId", communityId), isVisible)

    /**
     * Adds isVisible to the caller's object. The result is the boolean the server answers, not the
     * argument.
     */
    private suspend fun updateVisibility(variables: JSONObject, isVisible: Boolean): Boolean = withContext(Dispatchers.IO) {
        apiClient.execute("SetPeopleVisibility", VISIBILITY_MUTATION, variables.put("isVisible", isVisible)).getBoolean("isVisible")
    }

    /**
     * Only one of eventId and communityId is sent, and the document declares both as optional.
     */
    private fun context(contentContext: ContentContext): JSONObject = when (contentContext) {
        is ContentContext.Event -> JSONObject().put("eventId", contentContext.eventId)
        is ContentContext.Community -> JSONObject().put("communityId", contentContext.communityId)
    }

    /**
     * A missing pageInfo or items makes this throw. recommended falls back to an empty list,
     * filters to null, the pageInfo flags to false and totalCount to 0.
     */
    private fun page(json: JSONObject): PeopleListResponse {
        val pageInfo = json.getJSONObject("pageInfo")
        // viewMode falls back to LIST and sort to b.DEFAULT when absent, but an unknown string
        // makes valueOf throw.
        return PeopleListResponse(
            people = people(json.getJSONArray("items")),
            recommended = json.optJSONArray("recommended")?.let(::people).orEmpty(),
            pageInfo = PageInfo(
                pageInfo.text("startCursor"),
                pageInfo.text("endCursor"),
                pageInfo.optBoolean("hasPreviousPage"),
                pageInfo.optBoolean("hasNextPage"),
                pageInfo.optInt("totalCount"),
            ),
            filters = json.optJSONArray("filters")?.let { filters -> List(filters.length()) { eventFilter(filters.getJSONObject(it)) } },
            viewType = ViewMode.valueOf(json.optString("viewMode", ViewMode.LIST.name)),
            title = json.text("title"),
            isVisible = json.optBoolean("isVisible"),
            sortType = b.valueOf(json.optString("sort", b.DEFAULT.name)),
        )
    }

    /**
     * Keeps array order. id, firstName and lastName are required, and connectionStatus stays null
     * when the field is JSON null or missing.
     */
    private fun people(items: JSONArray): List<Person2Fragment> = List(items.length()) { index ->
        val person = items.getJSONObject(index)
        Person2Fragment(
            personId = person.getString("id"),
            userId = person.text("userId"),
            data = Person2Fragment.Data(
                person.getString("firstName"),
                person.getString("lastName"),
                person.text("company"),
                person.text("jobTitle"),
            ),
            visibility = Visibility.from(person.optString("visibility")),
            connectionStatus = if (person.isNull("connectionStatus")) null else person.getString("connectionStatus"),
        )
    }

    private companion object {
        /**
         * Shared by items and recommended, so both lists carry the fields that people() reads.
         */
        const val PERSON_FIELDS = "id userId firstName lastName company jobTitle visibility connectionStatus"
        /**
         * The server returns recommended and filters only when their flags are true, which is why
         * page() treats both as optional.
         */
        const val PEOPLE_QUERY =
            "query EventPeople(\$eventId: ID, \$communityId: ID, \$viewId: ID!, \$query: String, \$filters: [Core_FilterInput!], " +
                "\$withFilters: Boolean!, \$withRecommended: Boolean!, \$sort: String!) " +
                "{ people: Core_eventPeople(eventId: \$eventId, communityId: \$communityId, viewId: \$viewId, query: \$query, filters: \$filters, sort: \$sort) " +
                "{ viewMode sort title isVisible pageInfo { startCursor endCursor hasPreviousPage hasNextPage totalCount } items { $PERSON_FIELDS } " +
                "recommended @include(if: \$withRecommended) { $PERSON_FIELDS } " +
                "filters @include(if: \$withFilters) { id name title type values { code label } } } }"
        /**
         * The root field is aliased to isVisible, the key that updateVisibility reads.
         */
        const val VISIBILITY_MUTATION =
            "mutation SetPeopleVisibility(\$eventId: ID, \$communityId: ID, \$isVisible: Boolean!) " +
                "{ isVisible: Core_setPeopleVisibility(eventId: \$eventId, communityId: \$communityId, isVisible: \$isVisible) }"
    }
}
