package com.valsafen.android.internal.program

import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.person.Person
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZoneId
import java.time.ZonedDateTime

/** One session with the people of its screen, read from the backend. */
class ProgramRepository(private val apiClient: ApiClient) {

    /** A session, its speakers and the people who have it in their agenda. */
    data class Details(
        val program: com.valsafen.android.internal.program.ui.Program,
        val speakers: List<Person>,
        val attendees: List<Person>,
        val discussion: Discussion? = null,
        val videoStream: UniversalVideoStream? = null,
        val hasRoundtable: Boolean = false,
        val seats: Seats? = null,
        val placeId: String? = null,
        val hasAgendaConflict: Boolean = false,
        /** The user's rating row, when the backend lets the user rate the session (it has ended). */
        val rating: RatingSection? = null,
        val documents: List<Document> = emptyList(),
        val images: List<String> = emptyList(),
        val exhibitors: List<com.valsafen.android.internal.exhibitors.Exhibitor> = emptyList(),
        val linkedSessions: List<com.valsafen.android.internal.program.ui.Program> = emptyList(),
        val event: com.valsafen.android.internal.events.EventView? = null,
        /** The session's text, its web addresses shown as links. */
        val description: String? = null,
    )

    /** The seats of a session with a limit: how many, how many are taken, and whether this user has one or waits for one. */
    data class Seats(val capacity: Int, val taken: Int, val isRegistered: Boolean, val isWaiting: Boolean) {
        val left get() = (capacity - taken).coerceAtLeast(0)
    }

    /** [timezone] is the zone the times are shown in, the device's when null. */
    fun session(sessionId: String, timezone: String? = null): Details {
        val json = apiClient.execute("Session", DOCUMENT, JSONObject().put("sessionId", sessionId)).getJSONObject("session")
        val zone = timezone?.let(ZoneId::of) ?: ZoneId.systemDefault()
        val program = com.valsafen.android.internal.program.ui.Program(
            id = json.getString("id"),
            title = json.getString("title"),
            startTime = ZonedDateTime.parse(json.getString("startsAt")).withZoneSameInstant(zone),
            endTime = ZonedDateTime.parse(json.getString("endsAt")).withZoneSameInstant(zone),
            sessionContext = SessionContext.Event(json.getString("eventId")),
            bookmarkStatus = json.optBoolean("isBookmarked"),
            place = json.optString("place").takeIf { it.isNotEmpty() },
        )
        return Details(
            program, people(json.optJSONArray("speakers")), people(json.optJSONArray("attendees")),
            // The live discussion is the session's chat, which is opened by the session's id.
            Discussion(program.id).takeIf { json.optBoolean("hasDiscussion") },
            json.optString("videoUrl").takeIf { it.isNotEmpty() }?.let { UniversalVideoStream(it) },
            !json.isNull("roundtable"),
            json.takeUnless { it.isNull("capacity") }?.let {
                Seats(it.getInt("capacity"), it.getInt("seatsTaken"), it.getBoolean("isRegistered"), it.getBoolean("isWaiting"))
            },
            json.optString("placeId").takeUnless { json.isNull("placeId") || it.isEmpty() },
            json.optBoolean("hasAgendaConflict"),
            rating = json.optJSONObject("rating")?.let {
                RatingSection(if (it.isNull("value")) null else it.getDouble("value").toFloat(), it.getString("state"))
            },
            documents = documents(json.optJSONArray("documents")),
            images = json.optJSONArray("images")?.let { images -> List(images.length()) { images.getJSONObject(it).getString("url") } }.orEmpty(),
            event = com.valsafen.android.internal.events.EventView(json.getString("eventId"), json.optString("eventTitle")),
            description = json.optString("description").takeUnless { json.isNull("description") || it.isEmpty() },
        )
    }

    /** Takes a seat in [sessionId]; the backend refuses when none is left. */
    fun register(sessionId: String) = changeSeat("RegisterForSession", sessionId)

    /** Gives this user's seat in [sessionId] back. */
    fun unregister(sessionId: String) = changeSeat("UnregisterFromSession", sessionId)

    /** Puts this user on the waiting list of [sessionId]. */
    fun joinWaitingList(sessionId: String) = changeSeat("JoinSessionWaitingList", sessionId)

    private fun changeSeat(operation: String, sessionId: String) {
        apiClient.execute(operation, "mutation $operation(\$sessionId: ID!) { ${operation.replaceFirstChar { it.lowercase() }}(sessionId: \$sessionId) { id } }", JSONObject().put("sessionId", sessionId))
    }

    /** Tells the backend that the user opened the document [documentId] of [sessionId]. */
    fun documentOpened(sessionId: String, documentId: String) {
        apiClient.execute("OpenSessionDocument", OPEN_DOCUMENT, JSONObject().put("sessionId", sessionId).put("documentId", documentId))
    }

    private fun documents(array: JSONArray?): List<Document> = (0 until (array?.length() ?: 0)).map {
        val document = array!!.getJSONObject(it)
        Document(document.getString("id"), document.getString("title"), document.getString("url"))
    }

    /** This user's way into the roundtable call of [sessionId]. */
    fun joinRoundtable(sessionId: String): JoiningRoundtable.Info {
        val json = apiClient.execute("JoinRoundtable", JOIN_ROUNDTABLE, JSONObject().put("sessionId", sessionId)).getJSONObject("joinRoundtable")
        return JoiningRoundtable.Info(
            json.getString("sessionId"), json.getString("token"), json.getString("apiKey"), json.getString("name"),
            json.getString("userId"), json.getBoolean("isHost"), json.getBoolean("isAudioOnly"),
        )
    }

    private val rated = PublishSubject.create<String>()

    /** The ids of the sessions this user rates, each once its rating is kept. */
    fun ratedSessions(): Observable<String> = rated

    /** Keeps this user's [rating] (1 to 5) of [sessionId]. */
    fun rate(sessionId: String, rating: Float) {
        apiClient.execute("RateSessionById", RATE_SESSION, JSONObject().put("sessionId", sessionId).put("rating", rating.toDouble()))
        rated.onNext(sessionId)
    }

    private fun people(array: JSONArray?): List<Person> = (0 until (array?.length() ?: 0)).map {
        val person = array!!.getJSONObject(it)
        Person(person.getString("id"), person.getString("name"))
    }

    private companion object {
        const val DOCUMENT = "query Session(\$sessionId: ID!) { session(id: \$sessionId) { id eventId title description startsAt " +
            "endsAt isBookmarked track place hasDiscussion videoUrl speakers { id name } attendees { id name } roundtable { isAudioOnly } " +
            "capacity seatsTaken isRegistered isWaiting placeId hasAgendaConflict rating { state value } documents { id title url } images { url } eventTitle } }"
        const val OPEN_DOCUMENT = "mutation OpenSessionDocument(\$sessionId: ID!, \$documentId: ID!) { " +
            "documents: openSessionDocument(sessionId: \$sessionId, documentId: \$documentId) { id } }"
        const val JOIN_ROUNDTABLE = "mutation JoinRoundtable(\$sessionId: ID!) { joinRoundtable(sessionId: \$sessionId) { sessionId token " +
            "apiKey name userId isHost isAudioOnly } }"
        const val RATE_SESSION = "mutation RateSessionById(\$sessionId: ID!, \$rating: Float!) { rateSessionById(sessionId: \$sessionId, rating: \$rating) }"
    }
}
