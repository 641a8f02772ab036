package com.valsafen.android.internal.repository

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingitem.UpcomingMeeting
import com.valsafen.android.internal.upcoming.UpcomingMeetings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

/** The booked meetings of the app's API. */
class MeetingRepository @Inject constructor(private val apiClient: ApiClient) {

    /** The meetings still to come that [userId] takes part in at [eventId]. */
    fun getUserMeetings(eventId: String, userId: String): Flow<UpcomingMeetings> = flow {
        val meetings = upcoming(JSONObject().put("eventId", eventId).put("userId", userId))
        val eventPersonId = meetings.optJSONObject("eventPerson")?.optString("id") ?: userId
        emit(UpcomingMeetings.User(eventId, eventPersonId, items(meetings)))
    }.flowOn(Dispatchers.IO)

    /** The meetings still to come of the exhibitor [exhibitorId] at [eventId]. */
    fun getExhibitorMeetings(eventId: String, exhibitorId: String): Flow<UpcomingMeetings> = flow {
        val meetings = upcoming(JSONObject().put("eventId", eventId).put("exhibitorId", exhibitorId))
        emit(UpcomingMeetings.Exhibitor(eventId, exhibitorId, items(meetings)))
    }.flowOn(Dispatchers.IO)

    private fun upcoming(variables: JSONObject): JSONObject =
        apiClient.execute("UpcomingMeetings", UPCOMING, variables).getJSONObject("meetings")

    private fun items(meetings: JSONObject): List<UpcomingMeeting> {
        val eventPerson = meetings.optJSONObject("eventPerson")?.let { MeetingDetails.EventPerson(it.getString("id")) }
        val items = meetings.getJSONArray("items")
        return (0 until items.length()).map { index ->
            val item = items.getJSONObject(index)
            val zone = ZoneId.of(item.getString("timeZone"))
            val names = item.getJSONArray("participants")
            val details = MeetingDetails(
                meetingId = item.getString("id"),
                eventId = item.getString("eventId"),
                title = item.getString("title"),
                startsAt = Instant.parse(item.getString("startsAt")).atZone(zone),
                endsAt = Instant.parse(item.getString("endsAt")).atZone(zone),
                participants = (0 until names.length()).map { names.getString(it) },
                eventPerson = eventPerson,
                invitationId = item.optJSONObject("invitation")?.getString("id"),
            )
            UpcomingMeeting(details, isActionRequired = item.getString("status") == "PENDING")
        }
    }

    private companion object {
        const val UPCOMING = "query UpcomingMeetings(\$eventId: ID!, \$userId: ID, \$exhibitorId: ID) { " +
            "meetings: upcomingMeetings(eventId: \$eventId, userId: \$userId, exhibitorId: \$exhibitorId) { " +
            "eventPerson { id } items { id eventId title startsAt endsAt timeZone status participants invitation { id } } } }"
    }
}
