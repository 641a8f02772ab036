/*
 * Fetches one place of an event by its external id and turns the GraphQL answer into a Location
 * with its exhibitors. getLocation runs QUERY on the IO dispatcher, reads the location object,
 * then walks its exhibitors array by index into LocationExhibitor values. The two nested classes
 * are plain holders for that result.
 */
package com.valsafen.android.internal.repository

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The event's places (rooms, meeting places), by the id the venue map gives them, through the app's GraphQL API. */
class LocationsRepository(private val apiClient: ApiClient) {

    data class LocationExhibitor(val id: String, val imageUrl: String?, val websiteUrl: String?, val description: String?)

    data class Location(val name: String, val address: String?, val exhibitors: List<LocationExhibitor>)

    /**
     * Suspends on Dispatchers.IO. A missing location, name or exhibitors field makes
     * getJSONObject, getString or getJSONArray throw instead of giving an empty result.
     */
    suspend fun getLocation(eventId: String, locationId: String): Location = withContext(Dispatchers.IO) {
        val location = apiClient.execute("Location", QUERY, JSONObject().put("eventId", eventId).put("externalId", locationId))
            .getJSONObject("location")
        val exhibitors = location.getJSONArray("exhibitors")
        Location(
            name = location.getString("name"),
            address = location.text("address"),
            exhibitors = List(exhibitors.length()) { index ->
                exhibitors.getJSONObject(index).let {
                    // The field the query calls website is stored in websiteUrl. An empty
                    // exhibitors array gives an empty list.
                    LocationExhibitor(
                        it.getString("id"),
                        it.text("imageUrl"),
                        it.text("website"),
                        it.text("description"),
                    )
                }
            },
        )
    }

    private companion object {
        const val QUERY = "query Location(\$eventId: ID!, \$externalId: ID!) { " +
            "location(eventId: \$eventId, externalId: \$externalId) { name address exhibitors { id imageUrl website description } } }"
    }
}
