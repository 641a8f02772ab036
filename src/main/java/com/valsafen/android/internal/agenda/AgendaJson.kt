/*
 * Turns the API's JSON into agenda types. conflicts reads the time zone and maps each entry of
 * items, in array order, through item, which picks a meeting or a session by the kind field.
 * Session entries reuse program. A missing required field makes the org.json getters throw
 * JSONException.
 */
package com.valsafen.android.internal.agenda

import com.valsafen.android.internal.program.Program
import org.json.JSONObject
import java.time.Instant

/** Reads the agenda items of the API's answers. */
internal object AgendaJson {

    fun conflicts(json: JSONObject): UserAgendaConflictsData {
        val items = json.getJSONArray("items")
        return UserAgendaConflictsData(
            json.getString("timeZone"),
            (0 until items.length()).map { item(items.getJSONObject(it)) },
        )
    }

    /**
     * isBookmarked is false when absent. Both times must be in ISO_INSTANT form, or Instant.parse
     * throws.
     */
    fun program(json: JSONObject) = Program(
        id = json.getString("id"),
        eventId = json.getString("eventId"),
        title = json.getString("title"),
        startTime = Instant.parse(json.getString("startsAt")),
        endTime = Instant.parse(json.getString("endsAt")),
        isBookmarked = json.optBoolean("isBookmarked"),
    )

    /**
     * An unknown kind fails the whole conflicts call instead of being skipped.
     */
    private fun item(json: JSONObject): UserAgendaConflict = when (val kind = json.getString("kind")) {
        "MEETING" -> UserAgendaConflict.Meeting(
            AgendaMeeting(
                id = json.getString("id"),
                title = json.getString("title"),
                startTime = Instant.parse(json.getString("startsAt")),
                endTime = Instant.parse(json.getString("endsAt")),
                invitation = json.optJSONObject("invitation")?.let { AgendaMeeting.Invitation(it.getString("id")) },
            ),
        )
        "SESSION" -> UserAgendaConflict.Session(program(json))
        else -> throw IllegalArgumentException("Unknown agenda item kind $kind")
    }
}
