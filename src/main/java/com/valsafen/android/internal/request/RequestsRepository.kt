/*
 * Loads connection and meeting requests with two queries and parses each array into items that
 * share one requester parser. Connection answers go through ConnectionRepository, and meeting
 * answers go through a mutation on the API client. Reads are lazy Singles and answers are lazy
 * Completables, so nothing runs until subscription. Failures from the client or from JSON parsing
 * surface as their errors.
 */
package com.valsafen.android.internal.request

import com.dravono.apps.data.model.PersonContext
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.eventpeople.Visibility
import com.valsafen.android.internal.meeting.MeetingType
import com.valsafen.android.internal.notification.ConnectionRequestItem
import com.valsafen.android.internal.notification.MeetingRequestItem
import com.valsafen.android.internal.notification.Requester
import com.valsafen.android.internal.repository.ConnectionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId

/** The requests that the user received and has not answered yet, and the answers to them. */
class RequestsRepository(private val apiClient: ApiClient, private val connectionRepository: ConnectionRepository) {

    fun connectionRequests(): Single<List<ConnectionRequestItem>> = Single.fromCallable {
        // A missing connectionRequests array gives an empty list. A missing createdAt gives a null
        // time, and seen defaults to false.
        apiClient.execute("ConnectionRequests", CONNECTION_REQUESTS).objects("connectionRequests").map { json ->
            ConnectionRequestItem(
                json.getString("id"), json.getString("eventId"), requester(json.getJSONObject("requester")),
                json.text("message"), json.text("createdAt")?.let(Instant::parse), json.optBoolean("seen"),
            )
        }
    }

    /** Accepts or declines a connection request; accepting connects the requester and the user. */
    fun answerConnectionRequest(item: ConnectionRequestItem, accept: Boolean): Completable = Completable.fromAction {
        // Answers by the requester's personId within the request's event, not by the request id.
        connectionRepository.answerRequest(item.requester.user.personId, PersonContext.Event(item.eventId), accept)
    }

    fun meetingRequests(): Single<List<MeetingRequestItem>> = Single.fromCallable {
        // Unlike createdAt, the fields startsAt, endsAt and timeZone are required, and one missing
        // or unparseable value fails the whole list.
        apiClient.execute("MeetingRequests", MEETING_REQUESTS).objects("meetingRequests").map { json ->
            val zone = ZoneId.of(json.getString("timeZone"))
            val videoCall = json.optBoolean("videoCall")
            // Missing participants count as none.
            val names = json.optJSONArray("participants") ?: JSONArray()
            val participants = (0 until names.length()).map { names.getString(it) }
            // The meeting's time is a pair of zoned start and end times. Its line joins the
            // exhibitor name, if any, and then the participants with a middle dot, so exhibitor X
            // with participants A and B gives "X · A · B".
            MeetingRequestItem(
                json.getString("id"), json.getString("eventId"), json.getString("meetingId"),
                requester(json.getJSONObject("requester")),
                MeetingRequestItem.Meeting(
                    Instant.parse(json.getString("startsAt")).atZone(zone) to Instant.parse(json.getString("endsAt")).atZone(zone),
                    json.text("place"),
                    (listOfNotNull(json.text("exhibitorName")) + participants).joinToString(" · "),
                ),
                if (videoCall) MeetingType.VideoCall else MeetingType.InPerson,
                json.text("message"), json.text("createdAt")?.let(Instant::parse), json.optBoolean("seen"),
                json.optBoolean("timeConflict"),
            )
        }
    }

    /** Confirms or declines the user's invitation to a meeting. */
    fun answerMeetingRequest(item: MeetingRequestItem, accept: Boolean): Completable = Completable.fromAction {
        // Sends the item's own id as the invitation id, and the returned status is not read.
        apiClient.execute("RespondToMeetingInvitation", RESPOND, JSONObject().put("invitationId", item.id).put("accept", accept))
    }

    /**
     * The requester's id fills both of the first two Person2Fragment fields, and visibility is
     * fixed to PUBLIC.
     */
    private fun requester(json: JSONObject) = Requester(
        Person2Fragment(
            json.getString("id"), json.getString("id"),
            Person2Fragment.Data(json.getString("firstName"), json.getString("lastName"), json.text("company"), json.text("jobTitle")),
            Visibility.PUBLIC,
        ),
    )

    /**
     * Returns the array's objects in order, or an empty list when the field is absent or is not an
     * array. An element that is not an object throws.
     */
    private fun JSONObject.objects(name: String): List<JSONObject> {
        val array = optJSONArray(name) ?: JSONArray()
        return (0 until array.length()).map { array.getJSONObject(it) }
    }

    private companion object {
        /**
         * Matches the fields that requester reads. Of these, company and jobTitle may be missing.
         */
        const val REQUESTER = "requester { id firstName lastName company jobTitle }"
        const val CONNECTION_REQUESTS = "query ConnectionRequests { connectionRequests { id eventId message createdAt seen $REQUESTER } }"
        const val MEETING_REQUESTS = "query MeetingRequests { meetingRequests { id eventId meetingId message createdAt seen " +
            "startsAt endsAt timeZone place videoCall exhibitorName participants timeConflict $REQUESTER } }"
        const val RESPOND = "mutation RespondToMeetingInvitation(\$invitationId: ID!, \$accept: Boolean!) { " +
            "invitation: respondToMeetingInvitation(invitationId: \$invitationId, accept: \$accept) { id status } }"
    }
}
