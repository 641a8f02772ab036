/*
 * Sends the answer to a meeting invitation as a GraphQL mutation and rebuilds the meeting's flags
 * from the status the backend returns. accept and decline differ only in the flag they pass to
 * respond. Each returns a cold flow, so nothing is sent until it is collected, and the request
 * runs on the IO dispatcher.
 */
package com.valsafen.android.internal.schedule

import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import javax.inject.Inject

/** Answers a meeting invitation and gives the meeting back as it then stands. */
class ScheduleBookedMeetingUseCase @Inject constructor(private val apiClient: ApiClient) {

    fun accept(invitationId: String, meeting: ScheduleBookedMeeting): Flow<ScheduleBookedMeeting> =
        respond(invitationId, meeting, accept = true)

    fun decline(invitationId: String, meeting: ScheduleBookedMeeting): Flow<ScheduleBookedMeeting> =
        respond(invitationId, meeting, accept = false)

    private fun respond(invitationId: String, meeting: ScheduleBookedMeeting, accept: Boolean) = flow {
        val variables = JSONObject().put("invitationId", invitationId).put("accept", accept)
        val status = apiClient.execute("RespondToMeetingInvitation", DOCUMENT, variables)
            .getJSONObject("invitation").getString("status")
        // The flags follow the returned status, not the requested answer. A status of "ACCEPTED"
        // clears both flags, and so does any status other than "PENDING" or "DECLINED".
        emit(meeting.copy(invitationPending = status == "PENDING", declined = status == "DECLINED"))
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val DOCUMENT = "mutation RespondToMeetingInvitation(\$invitationId: ID!, \$accept: Boolean!) { " +
            "invitation: respondToMeetingInvitation(invitationId: \$invitationId, accept: \$accept) { id status } }"
    }
}
