package com.valsafen.android.internal.m90

import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Sends the user's answer to an event's terms and returns the terms as the server now holds them. */
class a(private val apiClient: ApiClient) {
    suspend fun a(personId: String, shownIds: List<String>, acceptedIds: List<String>): List<com.valsafen.android.internal.s90.n> =
        withContext(Dispatchers.IO) {
            val variables = JSONObject().put("personId", personId).put("shownIds", JSONArray(shownIds)).put("acceptedIds", JSONArray(acceptedIds))
            val terms = apiClient.execute("AcceptUserTerms", MUTATION, variables).getJSONArray("terms")
            com.valsafen.android.internal.x10.EventHomeParser.terms(terms)
        }

    private companion object {
        const val MUTATION = "mutation AcceptUserTerms(\$personId: ID!, \$shownIds: [ID!]!, \$acceptedIds: [ID!]!) " +
            "{ terms: Core_acceptUserTerms(personId: \$personId, shownIds: \$shownIds, acceptedIds: \$acceptedIds) { id text mandatory accepted } }"
    }
}
