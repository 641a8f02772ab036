/*
 * Reads and changes booked meetings by sending GraphQL strings through ApiClient.execute and
 * turning the JSON answers into the app's meeting types. Most calls are cold Flows built with flow
 * { } and moved to Dispatchers.IO; getMyMeetings is instead an RxJava Observable on Schedulers.io,
 * wrapped in i0. Full meetings all go through meeting(), which reads the MEETING_FIELDS selection
 * shared by five documents, while upcoming lists go through upcoming() and items() with a lighter
 * selection. Cancel, rate and respond each emit the changed meeting id on the shared statusChanges
 * flow after emitting the meeting.
 */
package com.valsafen.android.internal.repository

import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.feedback.Rating
import com.valsafen.android.internal.locations.MeetingPlace
import com.valsafen.android.internal.maps.MapEventView
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.meetingdata.ParticipantStatus
import com.valsafen.android.internal.meetingitem.UpcomingMeeting
import com.valsafen.android.internal.upcoming.UpcomingMeetings
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.hostmeeting.HostMeetingData
import com.valsafen.android.internal.meetingdata.HostMeeting
import com.valsafen.android.internal.meetingdata.HostMeetingItem
import com.valsafen.android.internal.meetingdata.MyMeetingsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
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
        // The user and exhibitor lists share the UPCOMING document. Only the key that is set
        // differs, and the other key is absent from the variables.
        val meetings = upcoming(JSONObject().put("eventId", eventId).put("userId", userId))
        // The answer's eventPerson id wins over userId. userId is used only when eventPerson is
        // missing or null.
        val eventPersonId = meetings.optJSONObject("eventPerson")?.optString("id") ?: userId
        // The flow emits once and completes. items() reads eventPerson again so that it can attach
        // it to every meeting.
        emit(UpcomingMeetings.User(eventId, eventPersonId, items(meetings)))
    }.flowOn(Dispatchers.IO)

    /** The meetings still to come of the exhibitor [exhibitorId] at [eventId]. */
    fun getExhibitorMeetings(eventId: String, exhibitorId: String): Flow<UpcomingMeetings> = flow {
        // The exhibitor id is passed on unchanged, and no eventPerson lookup is done here.
        val meetings = upcoming(JSONObject().put("eventId", eventId).put("exhibitorId", exhibitorId))
        emit(UpcomingMeetings.Exhibitor(eventId, exhibitorId, items(meetings)))
    }.flowOn(Dispatchers.IO)

    /** One meeting of the viewer, with its place, organizer and the participants' answers. */
    fun getMeeting(meetingId: String): Flow<MeetingDetails> = meetingFlow("Meeting", MEETING, meetingId)

    /** Cancels a meeting that the viewer organizes. */
    fun cancelMeeting(meetingId: String): Flow<MeetingDetails> = meetingFlow("CancelMeeting", CANCEL, meetingId)

    /** The viewer's rating of a meeting that is over. */
    fun rateMeeting(meetingId: String, rating: Rating): Flow<MeetingDetails> =
        meetingFlow("RateMeeting", RATE, meetingId, JSONObject().put("rating", rating.name))

    /** Accepts or declines the viewer's open invitation to [meeting], and gives the meeting back as it then stands. */
    fun respond(meeting: MeetingDetails, accept: Boolean): Flow<MeetingDetails> = flow {
        // Checked before any network call: a meeting without invitationId fails the flow with
        // IllegalStateException, and nothing is sent.
        val invitationId = checkNotNull(meeting.invitationId) { "Meeting ${meeting.meetingId} has no open invitation" }
        // The mutation's answer is ignored. The next line fetches the meeting again, so the
        // emitted value is the server's state after the answer was given.
        apiClient.execute("RespondToMeetingInvitation", RESPOND, JSONObject().put("invitationId", invitationId).put("accept", accept))
        emit(meeting(apiClient.execute("Meeting", MEETING, JSONObject().put("meetingId", meeting.meetingId)).getJSONObject("meeting")))
        // Runs only after the collector has taken the refreshed meeting.
        statusChanges.tryEmit(meeting.meetingId)
    }.flowOn(Dispatchers.IO)

    /** The viewer's meetings with the user [userId] at [eventId], past and to come. */
    fun getMeetingsWith(eventId: String, userId: String): Flow<List<MeetingDetails>> = flow {
        val variables = JSONObject().put("eventId", eventId).put("userId", userId)
        val meetings = apiClient.execute("MeetingsWith", MEETINGS_WITH, variables).getJSONArray("meetingsWith")
        // Each element goes through meeting(), so every entry needs the full MEETING_FIELDS. An
        // empty array gives an empty list.
        emit((0 until meetings.length()).map { meeting(meetings.getJSONObject(it)) })
    }.flowOn(Dispatchers.IO)

    /** The viewer's meeting slots at [eventId], each with the meeting booked in it. */
    fun getMyMeetings(eventId: String?): i0<MyMeetingsData> = i0.wrap(
        Observable.fromCallable {
            // When eventId is null, JSONObject.put leaves the eventId key out of the variables.
            val answer = apiClient.execute("MyMeetings", MY_MEETINGS, JSONObject().put("eventId", eventId)).getJSONObject("myMeetings")
            // The exhibitor object is optional in the answer. When it is present, its id is
            // required and logoUrl may be absent.
            val exhibitor = answer.optJSONObject("exhibitor")?.let { MyMeetingsData.Exhibitor(it.getString("id"), it.text("logoUrl")) }
            val slots = answer.getJSONArray("slots")
            // The event id is taken from the answer, not from the argument, which may be null.
            // Slots are mapped in array order.
            MyMeetingsData(answer.getString("eventId"), exhibitor, (0 until slots.length()).map { hostMeetingItem(slots.getJSONObject(it)) })
        }.subscribeOn(Schedulers.io())
    )

    /** How many meetings the exhibitor [exhibitorId] has at [eventId]. */
    fun getExhibitorMeetingCount(exhibitorId: String, eventId: String?): Flow<Int> = flow {
        // As in getMyMeetings, a null eventId leaves the key out of the variables.
        val variables = JSONObject().put("exhibitorId", exhibitorId).put("eventId", eventId)
        // Throws when the answer lacks exhibitorMeetings or count. No default count is used.
        emit(apiClient.execute("ExhibitorMeetingCount", EXHIBITOR_COUNT, variables).getJSONObject("exhibitorMeetings").getInt("count"))
    }.flowOn(Dispatchers.IO)

    /** The ids of meetings whose status changed after the viewer answered, cancelled or rated them. */
    fun meetingStatusChanges(): Flow<String> = statusChanges

    /**
     * Builds both views of one slot from the same JSON: HostMeetingData for the slot and its
     * booking, and a HostMeeting only when a meeting is booked.
     */
    private fun hostMeetingItem(slot: JSONObject): HostMeetingItem {
        // Instants are shown in the slot's own zone; for example, 08:00Z in a +02:00 zone becomes
        // 10:00 local. An unknown zone id makes ZoneId.of throw.
        val zone = ZoneId.of(slot.getString("timeZone"))
        // A booked slot goes through meeting(), so a missing required meeting field fails the
        // whole MyMeetings answer.
        val booked = slot.optJSONObject("meeting")?.let { meeting(it) }
        // A non-null conflictingMeetingId marks the booking as conflicting in both
        // HostMeetingData.Booked and HostMeeting.
        val conflict = slot.text("conflictingMeetingId")
        val data = HostMeetingData(
            slot.getString("id"), Instant.parse(slot.getString("startsAt")).atZone(zone), Instant.parse(slot.getString("endsAt")).atZone(zone),
            slot.getBoolean("available"), booked?.let { HostMeetingData.Booked(it, conflict != null) },
        )
        // The ics link is stored only in HostMeeting.Info, so a free slot drops it.
        val icsFile = slot.text("icsFileUrl")?.let { HostMeeting.IcsFile(it) }
        // A free slot gives a HostMeetingItem whose HostMeeting is null.
        return HostMeetingItem(data, booked?.let { HostMeeting(HostMeeting.Info(it.meetingId, conflict, icsFile), conflict != null) })
    }

    /**
     * Shared by getMeeting, cancelMeeting and rateMeeting. put changes variables in place, but the
     * default JSONObject() is created anew on each call. All three documents alias their root
     * field to meeting, so a single getJSONObject("meeting") reads every answer.
     */
    private fun meetingFlow(operation: String, document: String, meetingId: String, variables: JSONObject = JSONObject()) = flow {
        emit(meeting(apiClient.execute(operation, document, variables.put("meetingId", meetingId)).getJSONObject("meeting")))
        // Decided by the operation name: the plain Meeting read announces nothing, while
        // CancelMeeting and RateMeeting announce the id after the meeting has been emitted.
        if (operation != "Meeting") statusChanges.tryEmit(meetingId)
    }.flowOn(Dispatchers.IO)

    /**
     * Maps one MEETING_FIELDS object into MeetingDetails. A missing required field, such as id,
     * times, place, status or participants, makes the org.json getter throw.
     */
    private fun meeting(item: JSONObject): MeetingDetails {
        val zone = ZoneId.of(item.getString("timeZone"))
        val list = item.getJSONArray("participants")
        val people = (0 until list.length()).map { index ->
            val json = list.getJSONObject(index)
            val profile = MeetingParticipant.Profile(
                json.getString("id"), json.text("userId"), json.getString("name"),
                json.text("headline"), json.text("imageUrl"),
            )
            // valueOf throws IllegalArgumentException for a status the enum does not hold.
            val status = ParticipantStatus.valueOf(json.getString("status"))
            // Only the kind EXHIBITOR gives an Exhibitor. Any other kind string becomes a User.
            if (json.getString("kind") == "EXHIBITOR") MeetingParticipant.Exhibitor(profile, status) else MeetingParticipant.User(profile, status)
        }
        val place = item.getJSONObject("place")
        // The organizer is found by matching this value against the userId of User participants
        // only. When nothing matches, organizer is null.
        val organizerId = item.optString("organizer")
        // participants keeps only the names, while people keeps the typed entries. eventPerson is
        // always null here, unlike in items(). rating is parsed only when present, and
        // Rating::valueOf throws on an unknown name.
        return MeetingDetails(
            meetingId = item.getString("id"),
            eventId = item.getString("eventId"),
            title = item.getString("title"),
            startsAt = Instant.parse(item.getString("startsAt")).atZone(zone),
            endsAt = Instant.parse(item.getString("endsAt")).atZone(zone),
            participants = people.map { it.profile().name },
            eventPerson = null,
            invitationId = item.optJSONObject("invitation")?.getString("id"),
            status = MeetingStatus.valueOf(item.getString("status")),
            place = MeetingPlace(
                place.text("name"), place.text("url"),
                place.optJSONObject("mapView")?.let { MapEventView(it.getString("id")) }, place.text("id"),
            ),
            people = people,
            organizer = people.firstOrNull { (it as? MeetingParticipant.User)?.profile()?.userId() == organizerId },
            rating = item.text("rating")?.let(Rating::valueOf),
            canCancel = item.optBoolean("canCancel"),
        )
    }

    /**
     * Both upcoming lists read the aliased meetings root, which must be present or getJSONObject
     * throws.
     */
    private fun upcoming(variables: JSONObject): JSONObject =
        apiClient.execute("UpcomingMeetings", UPCOMING, variables).getJSONObject("meetings")

    /**
     * Builds entries from the lighter selection, so place, people, status and organizer are left
     * to MeetingDetails' defaults, and participants are plain name strings.
     */
    private fun items(meetings: JSONObject): List<UpcomingMeeting> {
        // One EventPerson is shared by every item of the answer, or it is null when the answer has
        // none.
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
            // Only the status string PENDING marks an item as needing action.
            UpcomingMeeting(details, isActionRequired = item.getString("status") == "PENDING")
        }
    }

    private companion object {
        /**
         * Held in the companion object, so all MeetingRepository instances share this flow. With
         * replay 0, a collector gets only ids emitted after it subscribes. The 16 extra slots let
         * tryEmit succeed while collectors lag, and an id emitted with no collector is not kept.
         */
        val statusChanges = MutableSharedFlow<String>(extraBufferCapacity = 16)
        /**
         * The selection that meeting() reads. A field removed here breaks meeting(), and
         * MY_MEETINGS embeds it for booked slots.
         */
        const val MEETING_FIELDS = "{ id eventId title startsAt endsAt timeZone status place { id name url mapView { id } } organizer " +
            "participants { kind id userId name headline imageUrl status } rating canCancel invitation { id } }"
        const val MEETING = "query Meeting(\$meetingId: ID!) { meeting(id: \$meetingId) $MEETING_FIELDS }"
        const val MEETINGS_WITH = "query MeetingsWith(\$eventId: ID!, \$userId: ID!) { meetingsWith(eventId: \$eventId, userId: \$userId) $MEETING_FIELDS }"
        /**
         * Aliased to meeting so that meetingFlow reads the same key as for MEETING.
         */
        const val CANCEL = "mutation CancelMeeting(\$meetingId: ID!) { meeting: cancelMeeting(id: \$meetingId) $MEETING_FIELDS }"
        /**
         * respond() reads nothing from this answer and fetches with MEETING instead.
         */
        const val RESPOND = "mutation RespondToMeetingInvitation(\$invitationId: ID!, \$accept: Boolean!) { " +
            "invitation: respondToMeetingInvitation(invitationId: \$invitationId, accept: \$accept) { id status } }"
        const val RATE = "mutation RateMeeting(\$meetingId: ID!, \$rating: MeetingRating!) { " +
            "meeting: rateMeeting(id: \$meetingId, rating: \$rating) $MEETING_FIELDS }"
        const val MY_MEETINGS = "query MyMeetings(\$eventId: ID!) { myMeetings(eventId: \$eventId) { eventId exhibitor { id logoUrl } " +
            "slots { id startsAt endsAt timeZone available conflictingMeetingId icsFileUrl meeting $MEETING_FIELDS } } }"
        const val EXHIBITOR_COUNT = "query ExhibitorMeetingCount(\$exhibitorId: ID!, \$eventId: ID!) { " +
            "exhibitorMeetings(exhibitorId: \$exhibitorId, eventId: \$eventId) { count } }"
        /**
         * userId and exhibitorId are optional, and each caller sets one of them. In this selection
         * participants are plain strings, which items() reads with getString.
         */
        const val UPCOMING = "query UpcomingMeetings(\$eventId: ID!, \$userId: ID, \$exhibitorId: ID) { " +
            "meetings: upcomingMeetings(eventId: \$eventId, userId: \$userId, exhibitorId: \$exhibitorId) { " +
            "eventPerson { id } items { id eventId title startsAt endsAt timeZone status participants invitation { id } } } }"
    }
}
