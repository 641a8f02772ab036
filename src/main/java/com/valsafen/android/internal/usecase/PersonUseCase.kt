/*
 * Fetches a single page of people for a list view. It builds the GraphQL variables, runs the
 * OnlinePeople query through the API client and maps each returned item into a person row plus the
 * next-page cursor. Collecting the flow runs this work on the IO dispatcher.
 */
package com.valsafen.android.internal.usecase

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.eventpeople.Visibility
import com.valsafen.android.internal.page.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/** The people of a list view who are online now, through the app's GraphQL API. */
class PersonUseCase(private val apiClient: ApiClient) {
    fun getPagedPeople(viewId: String, query: String?, pageSize: Int): Flow<Page<Person2Fragment>> = flow {
        // A null query is sent as JSON null, so the optional $query variable is still present.
        // pageSize fills the required $first.
        val variables = JSONObject().put("viewId", viewId).put("query", query ?: JSONObject.NULL).put("first", pageSize)
        // The document aliases Core_onlinePeople as people, which is why the result is read under
        // that key. A missing key throws, and the flow fails.
        val people = apiClient.execute("OnlinePeople", ONLINE_QUERY, variables).getJSONObject("people")
        val items = people.getJSONArray("items")
        // Exactly one page is emitted per collection, and its cursor is the one for the next
        // request.
        emit(
            Page(
                List(items.length()) { index ->
                    val person = items.getJSONObject(index)
                    // A missing id, firstName or lastName makes getString throw. Visibility is
                    // read with optString, so a missing one does not throw.
                    Person2Fragment(
                        person.getString("id"),
                        person.text("userId"),
                        Person2Fragment.Data(
                            person.getString("firstName"),
                            person.getString("lastName"),
                            person.text("company"),
                            person.text("jobTitle"),
                        ),
                        Visibility.from(person.optString("visibility")),
                    )
                },
                people.text("cursor"),
            ),
        )
    }.flowOn(Dispatchers.IO)

    private companion object {
        // The selected fields must cover every key the mapping above reads.
        const val ONLINE_QUERY =
            "query OnlinePeople(\$viewId: ID!, \$query: String, \$first: Int!) " +
                "{ people: Core_onlinePeople(viewId: \$viewId, query: \$query, first: \$first) " +
                "{ cursor items { id userId firstName lastName company jobTitle visibility } } }"
    }
}
