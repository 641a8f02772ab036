package com.valsafen.android.internal.repository

import com.valsafen.android.internal.agenda.AgendaJson
import com.valsafen.android.internal.agenda.UserAgendaConflictsData
import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import javax.inject.Inject

/** Program sessions as the API has them: what a session overlaps in the user's agenda. */
class SessionUseCase @Inject constructor(private val apiClient: ApiClient) {

    /** The agenda items of the user that overlap [sessionId] in [eventId]. */
    fun getSessionConflicts(eventId: String, sessionId: String): Flow<UserAgendaConflictsData> = flow {
        val variables = JSONObject().put("eventId", eventId).put("sessionId", sessionId)
        emit(AgendaJson.conflicts(apiClient.execute("SessionConflicts", DOCUMENT, variables).getJSONObject("conflicts")))
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val DOCUMENT = "query SessionConflicts(\$eventId: ID!, \$sessionId: ID!) { conflicts: sessionConflicts(" +
            "eventId: \$eventId, sessionId: \$sessionId) { timeZone items { kind id eventId title startsAt endsAt " +
            "isBookmarked invitation { id } } } }"
    }
}
