package com.valsafen.android.internal.q30

import com.dravono.apps.feature.myvisits.meet.Place
import com.dravono.apps.feature.myvisits.meet.Slot
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.e30.e
import com.valsafen.android.internal.v70.f
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

/**
 * The free meeting slots of an event that the API computes for the people and exhibitors of a
 * request, and requesting a meeting in one of them. Slots read are kept by id for [f].
 */
class e2(private val apiClient: ApiClient) {
    private val loaded = ConcurrentHashMap<String, e>()

    /** The free slot [slotId] among those read so far, or null. */
    fun f(slotId: String): e? = loaded[slotId]

    /** The free slots of [month] at [eventId], with their times in the zone [zoneId]. */
    suspend fun i(eventId: String, month: YearMonth, filter: d2, zoneId: String): List<e> {
        val zone = ZoneId.of(zoneId)
        val span = f(month.atDay(1).atStartOfDay(zone), month.plusMonths(1).atDay(1).atStartOfDay(zone))
        return read(eventId, span, filter, null, false).first
    }

    /** One page of the free slots in [span], after [cursor]; and the cursor of the next page, null at the end. */
    suspend fun page(eventId: String, span: f, filter: d2, cursor: String?): Pair<List<e>, String?> =
        read(eventId, span, filter, cursor, true)

    /** Requests a meeting in [slot] with the people and exhibitor of [filter], at [place]; gives the new meeting's id. */
    suspend fun requestMeeting(slot: Slot, filter: d2, place: Place?): String = withContext(Dispatchers.IO) {
        apiClient.execute(
            "RequestMeeting", REQUEST,
            JSONObject().put("eventId", slot.eventId).put("slotId", slot.slotId).put("placeId", place?.id)
                .put("personIds", JSONArray(filter.personIds)).put("exhibitorId", filter.exhibitorIds.firstOrNull()),
        ).getJSONObject("requestMeeting").getString("id")
    }

    private suspend fun read(eventId: String, span: f, filter: d2, cursor: String?, paged: Boolean) = withContext(Dispatchers.IO) {
        val answer = apiClient.execute(
            "FreeMeetingSlots", FREE_SLOTS,
            JSONObject().put("eventId", eventId).put("from", span.start.toInstant().toString()).put("to", span.end.toInstant().toString())
                .put("personIds", JSONArray(filter.personIds)).put("exhibitorIds", JSONArray(filter.exhibitorIds))
                .put("first", if (paged) PAGE_SIZE else null).put("after", cursor),
        ).getJSONObject("freeMeetingSlots")
        val items = answer.getJSONArray("items")
        val slots = (0 until items.length()).map { items.getJSONObject(it) }.map { item ->
            val places = item.getJSONArray("places")
            e(
                item.getString("id"),
                Instant.parse(item.getString("startsAt")).atZone(span.start.zone),
                Instant.parse(item.getString("endsAt")).atZone(span.start.zone),
                (0 until places.length()).map { places.getJSONObject(it) }.map { Place(it.getString("id"), it.getString("name")) },
            )
        }
        slots.forEach { loaded[it.id] = it }
        slots to answer.optString("endCursor").takeIf { answer.has("endCursor") && !answer.isNull("endCursor") }
    }

    private companion object {
        const val PAGE_SIZE = 20
        const val FREE_SLOTS = "query FreeMeetingSlots(\$eventId: ID!, \$from: DateTime!, \$to: DateTime!, \$personIds: [ID!]!, " +
            "\$exhibitorIds: [ID!]!, \$first: Int, \$after: String) { freeMeetingSlots(eventId: \$eventId, from: \$from, to: \$to, " +
            "personIds: \$personIds, exhibitorIds: \$exhibitorIds, first: \$first, after: \$after) { items { id startsAt endsAt places { id name } } endCursor } }"
        const val REQUEST = "mutation RequestMeeting(\$eventId: ID!, \$slotId: ID!, \$personIds: [ID!]!, \$exhibitorId: ID, \$placeId: ID) { " +
            "requestMeeting(eventId: \$eventId, slotId: \$slotId, personIds: \$personIds, exhibitorId: \$exhibitorId, placeId: \$placeId) { id } }"
    }
}
