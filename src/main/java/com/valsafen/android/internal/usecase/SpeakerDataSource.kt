package com.valsafen.android.internal.usecase

import com.valsafen.android.internal.agenda.AgendaJson
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.program.Program
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import javax.inject.Inject

/** Adds a program session to the user's agenda, or takes it out. */
class SpeakerDataSource @Inject constructor(private val apiClient: ApiClient) {

    /** Flips [program]'s bookmark; emits the session as the API then has it, in [program]'s zone. */
    fun bookmark(program: Program): Observable<Program> = Observable.fromCallable {
        val variables = JSONObject().put("sessionId", program.id).put("bookmarked", !program.isBookmarked)
        AgendaJson.program(apiClient.execute("SetSessionBookmark", DOCUMENT, variables).getJSONObject("session")).copy(zone = program.zone)
    }

    private companion object {
        const val DOCUMENT = "mutation SetSessionBookmark(\$sessionId: ID!, \$bookmarked: Boolean!) { " +
            "session: setSessionBookmark(sessionId: \$sessionId, bookmarked: \$bookmarked) { id eventId title " +
            "startsAt endsAt isBookmarked } }"
    }
}
