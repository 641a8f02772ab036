/*
 * Runs one GraphQL query for an event, takes the object aliased as event, and maps it through
 * details into an EventDetails. The named helper builds its exhibitor and group lists. All the
 * work runs on the IO dispatcher.
 */
package com.valsafen.android.internal.event

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/** Reads an event's details, with the signed-in user's person in it, through the app's GraphQL API. */
class EventRepository @Inject constructor(
    private val apiClient: ApiClient,
) {
    /** Fetches the event and emits it once; a failed fetch is thrown to the collector. */
    fun observeEvent(eventId: String): Flow<EventDetails> = flow {
        // getJSONObject throws when the answer has no event object, and the collector receives
        // that error.
        emit(details(apiClient.execute("EventDetails", EVENT_DETAILS_QUERY, JSONObject().put("eventId", eventId)).getJSONObject("event")))
    }.flowOn(Dispatchers.IO)

    private fun details(json: JSONObject): EventDetails {
        // A missing timezone falls back to UTC, while an unknown zone id makes ZoneId.of throw.
        // For example, an instant of 12:00Z shows as 14:00 in a +02:00 zone.
        val zone = json.text("timezone")?.let(ZoneId::of) ?: ZoneOffset.UTC
        val person = json.optJSONObject("eventPerson")
        // communityId is null when community is absent and also when its id is missing or empty,
        // because optString then yields an empty string.
        return EventDetails(
            eventId = json.getString("id"),
            eventSlug = json.text("slug"),
            startsAt = Instant.parse(json.getString("beginsAt")).atZone(zone),
            endsAt = Instant.parse(json.getString("endsAt")).atZone(zone),
            communityId = json.optJSONObject("community")?.optString("id")?.ifEmpty { null },
            eventPersonDetails = person?.let {
                // Built only when eventPerson is present. A missing member array gives a null
                // list, not an empty one.
                EventPersonDetails(
                    eventPersonId = it.getString("id"),
                    memberOfExhibitors = it.optJSONArray("memberOfExhibitors")?.let { list -> named(list, ::Exhibitor) },
                    memberOfGroups = it.optJSONArray("memberOfGroups")?.let { list -> named(list, ::Group) },
                )
            },
        )
    }

    /**
     * Turns each element's id and name into one item, in array order. For example,
     * [{id:"1",name:"A"}] with ::Group gives [Group("1","A")]. A missing id or name throws.
     */
    private fun <T> named(list: JSONArray, make: (String, String) -> T): List<T> =
        List(list.length()) { list.getJSONObject(it).let { item -> make(item.getString("id"), item.getString("name")) } }

    private companion object {
        /**
         * The backslash keeps $eventId literal instead of a Kotlin template. The selected fields
         * must cover every key that details reads.
         */
        const val EVENT_DETAILS_QUERY = "query EventDetails(\$eventId: ID!) { event: Core_event(eventId: \$eventId) { " +
            "id slug beginsAt endsAt timezone community { id } " +
            "eventPerson { id memberOfExhibitors { id name } memberOfGroups { id name } } } }"
    }
}
