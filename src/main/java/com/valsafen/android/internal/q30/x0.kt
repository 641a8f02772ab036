/*
 * Fetches an event's tweets with one GraphQL query on the IO dispatcher and maps each returned
 * item, in order, to an h30.a built from its id, screen name and text.
 */
package com.valsafen.android.internal.q30

import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The latest tweets of an event's hashtag, through the API. */
class x0(private val apiClient: ApiClient) {
    suspend fun a(eventId: String): List<com.valsafen.android.internal.h30.a> = withContext(Dispatchers.IO) {
        // The query aliases Core_eventTweets to tweets, which is the key read here. A missing key
        // or field throws a JSONException out of this suspend call.
        val tweets = apiClient.execute("EventTweets", QUERY, org.json.JSONObject().put("eventId", eventId)).getJSONArray("tweets")
        List(tweets.length()) {
            val tweet = tweets.getJSONObject(it)
            com.valsafen.android.internal.h30.a(tweet.getString("id"), tweet.getString("userScreenName"), tweet.getString("text"))
        }
    }

    private companion object {
        const val QUERY = "query EventTweets(\$eventId: ID!) { tweets: Core_eventTweets(eventId: \$eventId) { id userScreenName text } }"
    }
}
