/*
 * Reads and changes the user's notification feed through ApiClient.execute with GraphQL
 * operations. fetch turns one page into Activity and Request models, markSeen and rateSession send
 * mutations, and callLink looks up a meeting's online place. Each call wraps the blocking execute
 * in a lazy Rx source, so no request is made until subscription. The request runs on whatever
 * scheduler the subscriber chooses, and a parse error fails the stream.
 */
package com.valsafen.android.internal.notification

import com.valsafen.android.internal.activity.Activity
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.meeting.MeetingParticipantsState
import com.valsafen.android.internal.meeting.UserParticipant
import com.valsafen.android.internal.model.ExhibitorActivity
import com.valsafen.android.internal.model.MeetingActivity2
import com.valsafen.android.internal.model.SessionActivity
import com.valsafen.android.internal.model.SessionRateActivity
import com.valsafen.android.internal.request.ConnectionRequest
import com.valsafen.android.internal.request.MeetingRequest
import com.valsafen.android.internal.request.Request
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId

/** The user's activity feed and pending requests, as the backend keeps them. */
class NotificationsRepository(private val apiClient: ApiClient) {

    /** One page of the feed; the pending requests come with the first page. */
    data class Page(val activities: List<Activity>, val requests: List<Request>)

    /**
     * A missing required field makes getString or getJSONObject throw, which fails the Single with
     * no partial page.
     */
    fun fetch(page: Int, pageSize: Int): Single<Page> = Single.fromCallable {
        val variables = JSONObject().put("page", page).put("pageSize", pageSize)
        val feed = apiClient.execute("Notifications", NOTIFICATIONS_QUERY, variables).getJSONObject("notifications")
        /**
         * Activities of unknown types are dropped by mapNotNull. Connection requests are listed
         * before meeting requests.
         */
        Page(
            activities = feed.objects("activities").mapNotNull(::activity),
            requests = feed.objects("connectionRequests").map(::connectionRequest) + feed.objects("meetingRequests").map(::meetingRequest),
        )
    }

    fun markSeen(activityId: String): Completable = Completable.fromAction {
        // The mutation's response is ignored; the Completable completes once execute returns.
        apiClient.execute("MarkActivitySeen", MARK_SEEN_MUTATION, JSONObject().put("activityId", activityId))
    }

    fun rateSession(activityId: String, rating: Float): Completable = Completable.fromAction {
        // The rating is widened to Double for the JSON, so 4.5f is sent as 4.5.
        apiClient.execute("RateSession", RATE_SESSION_MUTATION, JSONObject().put("activityId", activityId).put("rating", rating.toDouble()))
    }

    /** The link of a meeting's call: its online place. */
    fun callLink(meetingId: String): Maybe<String> = Maybe.fromCallable {
        // When the meeting has no place object, the callable returns null and the Maybe completes
        // empty instead of failing.
        apiClient.execute("Meeting", MEETING_PLACE_QUERY, JSONObject().put("meetingId", meetingId)).getJSONObject("meeting").optJSONObject("place")?.text("url")
    }

    /**
     * A missing key or a non-array value gives an empty list; an element that is not an object
     * makes getJSONObject throw.
     */
    private fun JSONObject.objects(name: String): List<JSONObject> {
        val array = optJSONArray(name) ?: JSONArray()
        return (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * Returns null for an unrecognised type so the caller can skip it. Missing common fields
     * throw.
     */
    private fun activity(json: JSONObject): Activity? {
        val id = json.getString("id")
        val title = json.getString("title")
        val details = json.text("details")
        // createdAt must be an ISO-8601 instant ending in Z; other forms throw
        // DateTimeParseException.
        val createdAt = Instant.parse(json.getString("createdAt"))
        // A missing seen flag reads as false, so the activity counts as unseen.
        val seen = json.optBoolean("seen")
        val link = json.text("link")
        // SESSION, SESSION_RATE, EXHIBITOR and MEETING each require their nested object or rating
        // fields. isNull is true for a missing rating as well as a null one, so either gives a
        // null rating.
        return when (json.getString("type")) {
            "SESSION" -> json.getJSONObject("session").let { session ->
                SessionActivity(
                    id, title, details, createdAt, seen, link,
                    SessionActivity.Session(session.getString("title"), Instant.parse(session.getString("startsAt")), ZoneId.of(session.getString("timezone"))),
                )
            }
            "SESSION_RATE" -> SessionRateActivity(id, title, details, createdAt, seen, link, if (json.isNull("rating")) null else json.getDouble("rating").toFloat())
            "EXHIBITOR" -> json.getJSONObject("exhibitor").let { exhibitor ->
                ExhibitorActivity(
                    id, title, details, createdAt, seen, link,
                    ExhibitorActivity.Exhibitor(exhibitor.getString("name"), exhibitor.text("description"), exhibitor.text("imageUrl")),
                )
            }
            "MEETING" -> json.getJSONObject("meeting").let { meeting ->
                val names = meeting.objects("participants").map { "${it.text("firstName").orEmpty()} ${it.text("lastName").orEmpty()}".trim() }
                // Only a meeting with exactly one participant gets a User; zero or several give
                // None. The name is first and last name joined and trimmed, so {firstName: "A"}
                // becomes "A", and a participant with neither name still yields a User with an
                // empty name.
                val participants = names.singleOrNull()?.let { MeetingParticipantsState.User(UserParticipant(it, null, null, null)) }
                    ?: MeetingParticipantsState.None
                // The timezone is required, since ZoneId.of throws on a missing or unknown id. A
                // missing callEnabled or timeConflict reads as false.
                MeetingActivity2(
                    id, title, details, createdAt, seen, link,
                    MeetingActivity2.Meeting(
                        meeting.getString("eventId"), meeting.getString("meetingId"), meeting.optBoolean("callEnabled"), participants,
                        MeetingActivity2.Schedule(
                            Instant.parse(meeting.getString("startsAt")), Instant.parse(meeting.getString("endsAt")),
                            meeting.text("place"), meeting.text("subtitle"),
                        ),
                    ),
                    meeting.text("exhibitorName"),
                    ZoneId.of(meeting.getString("timezone")),
                    meeting.optBoolean("timeConflict"),
                )
            }
            else -> null
        }
    }

    /**
     * A missing seen flag reads as false; message may be absent.
     */
    private fun connectionRequest(json: JSONObject) = ConnectionRequest(
        json.getString("id"), json.getString("requesterName"), json.text("message"),
        Instant.parse(json.getString("createdAt")), json.optBoolean("seen"),
    )

    /**
     * Unlike a connection request, a meeting request requires meetingId.
     */
    private fun meetingRequest(json: JSONObject) = MeetingRequest(
        json.getString("id"), json.getString("requesterName"), json.text("message"),
        Instant.parse(json.getString("createdAt")), json.optBoolean("seen"), json.getString("meetingId"),
    )

    /**
     * The query selections must cover every field the parsers read. A field that is read but not
     * selected comes back missing, which makes get calls throw and opt calls fall back to false or
     * null.
     */
    private companion object {
        // The dollar signs are escaped so that Kotlin does not treat the GraphQL variables as
        // string templates.
        const val NOTIFICATIONS_QUERY = "query Notifications(\$page: Int!, \$pageSize: Int!) { notifications(page: \$page, pageSize: \$pageSize) " +
            "{ activities { id type title details createdAt seen link rating session { title startsAt timezone } " +
            "exhibitor { name description imageUrl } meeting { eventId meetingId callEnabled participants { firstName lastName } " +
            "startsAt endsAt place subtitle exhibitorName timezone timeConflict } } connectionRequests { id requesterName message createdAt seen } " +
            "meetingRequests { id meetingId requesterName message createdAt seen } } }"
        // The variable name activityId must match the key that markSeen puts into its variables.
        const val MARK_SEEN_MUTATION = "mutation MarkActivitySeen(\$activityId: ID!) { markActivitySeen(activityId: \$activityId) }"
        // The query selects only the place's url, which callLink reads.
        const val MEETING_PLACE_QUERY = "query Meeting(\$meetingId: ID!) { meeting(id: \$meetingId) { place { url } } }"
        // Float! matches the Double that rateSession puts for the rating.
        const val RATE_SESSION_MUTATION = "mutation RateSession(\$activityId: ID!, \$rating: Float!) { rateSession(activityId: \$activityId, rating: \$rating) }"
    }
}
