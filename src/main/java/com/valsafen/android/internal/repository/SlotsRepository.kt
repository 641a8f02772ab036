/*
 * Sends one of two availability mutations through the API client on the IO dispatcher and drops
 * the response. The public methods only build the variables and choose the document.
 */
package com.valsafen.android.internal.repository

import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.time.LocalDate
import javax.inject.Inject

/** Whether others may book the viewer's meeting slots, one slot or a whole day at a time. */
class SlotsRepository @Inject constructor(private val apiClient: ApiClient) {

    /**
     * Suspends until the execute call for the slot mutation returns.
     */
    suspend fun updateSlotAvailability(eventId: String?, slotId: String, available: Boolean) {
        update("SetMeetingSlotAvailability", SLOT, JSONObject().put("eventId", eventId).put("slotId", slotId).put("available", available))
    }

    suspend fun updateDayAvailability(eventId: String?, date: LocalDate, available: Boolean) {
        // LocalDate.toString gives ISO yyyy-MM-dd text, which is what the Date! variable takes.
        update("SetMeetingDayAvailability", DAY, JSONObject().put("eventId", eventId).put("date", date.toString()).put("available", available))
    }

    /**
     * Keeps the blocking execute call off the caller's thread.
     */
    private suspend fun update(operation: String, document: String, variables: JSONObject) = withContext(Dispatchers.IO) {
        apiClient.execute(operation, document, variables)
    }

    private companion object {
        /**
         * Both documents ask back id and available, but update does not read either of them.
         */
        const val SLOT = "mutation SetMeetingSlotAvailability(\$eventId: ID!, \$slotId: ID!, \$available: Boolean!) { " +
            "setMeetingSlotAvailability(eventId: \$eventId, slotId: \$slotId, available: \$available) { id available } }"
        const val DAY = "mutation SetMeetingDayAvailability(\$eventId: ID!, \$date: Date!, \$available: Boolean!) { " +
            "setMeetingDayAvailability(eventId: \$eventId, date: \$date, available: \$available) { id available } }"
    }
}
