/*
 * Reads communities through two GraphQL queries, each wrapped in a lazy RxJava Single. Both
 * answers are turned into Community objects by the private community parser. e() adapts the first
 * page of up to 100 communities to a Flow by blocking on that Single on the IO dispatcher.
 */
package com.valsafen.android.internal.q30

import com.dravono.apps.feature.community.list.Community
import com.valsafen.android.internal.api.ApiClient
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/** The community repository: the communities the signed-in user belongs to, read from the API. */
class e(private val apiClient: ApiClient) {

    /**
     * fromCallable runs the query on the subscribing thread each time it is subscribed; no
     * scheduler is set here.
     */
    fun myCommunities(page: Int, pageSize: Int): Single<List<Community>> = Single.fromCallable {
        // Pages are zero-based: page 2 with a size of 20 gives offset 40.
        val variables = JSONObject().put("offset", page * pageSize).put("limit", pageSize)
        val nodes = apiClient.execute("MyCommunities", MY_COMMUNITIES_QUERY, variables).getJSONArray("communities")
        // The list query does not ask for views, so communities from it have an empty view list.
        List(nodes.length()) { community(nodes.getJSONObject(it)) }
    }

    /** One community by id. */
    fun community(communityId: String): Single<Community> = Single.fromCallable {
        community(apiClient.execute("Community", COMMUNITY_QUERY, JSONObject().put("communityId", communityId)).getJSONObject("community"))
    }

    /** The user's communities (the first hundred), as a flow of one list. */
    fun e(): Flow<List<Community>> = flow { emit(myCommunities(0, 100).blockingGet()) }.flowOn(Dispatchers.IO)

    private fun community(json: JSONObject): Community {
        // When views is null the size is 0, so the element lambda never runs.
        val views = json.optJSONArray("views")
        return Community(
            json.getString("id"), json.getString("name"),
            List(views?.length() ?: 0) { views!!.getJSONObject(it).let { view -> Community.View(view.getString("id"), view.getString("name"), view.getString("type")) } },
        )
    }

    private companion object {
        const val MY_COMMUNITIES_QUERY =
            "query MyCommunities(\$offset: Int!, \$limit: Int!) { communities: Core_myCommunities(offset: \$offset, limit: \$limit) { id name } }"
        const val COMMUNITY_QUERY = "query Community(\$communityId: ID!) { community: Core_community(id: \$communityId) { id name views { id name type } } }"
    }
}
