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

/** The user's meetings as the API has them: what a meeting overlaps in the user's agenda. */
class NotificationCache @Inject constructor(private val apiClient: ApiClient) {

    /** The agenda items of the user that overlap [meetingId] in [eventId]. */
    fun getMeetingConflicts(eventId: String, meetingId: String): Flow<UserAgendaConflictsData> = flow {
        val variables = JSONObject().put("eventId", eventId).put("meetingId", meetingId)
        emit(AgendaJson.conflicts(apiClient.execute("MeetingConflicts", DOCUMENT, variables).getJSONObject("conflicts")))
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val DOCUMENT = "query MeetingConflicts(\$eventId: ID!, \$meetingId: ID!) { conflicts: meetingConflicts(" +
            "eventId: \$eventId, meetingId: \$meetingId) { timeZone items { kind id eventId title startsAt endsAt " +
            "isBookmarked invitation { id } } } }"
    }
}
