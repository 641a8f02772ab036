package com.valsafen.android.internal.bookedmeeting

import com.valsafen.android.internal.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import javax.inject.Inject

/**
 * Accepts or declines a booked meeting through its open invitation, and gives the meeting back as
 * it then stands. A meeting without an open invitation cannot be answered.
 */
class BookedMeetingUseCase @Inject constructor(private val apiClient: ApiClient) {

    fun accept(eventPersonId: String, meeting: ParticipantBookedMeeting): Flow<ParticipantBookedMeeting> =
        respond(eventPersonId, meeting, accept = true)

    fun decline(eventPersonId: String, meeting: ParticipantBookedMeeting): Flow<ParticipantBookedMeeting> =
        respond(eventPersonId, meeting, accept = false)

    /** Accepts the open invitation to a meeting booked in one of the viewer's slots. */
    fun accept(icsFileUrl: String, meeting: BookedMeeting): Flow<BookedMeeting> = respond(icsFileUrl, meeting, accept = true)

    /** Declines the open invitation to a meeting booked in one of the viewer's slots. */
    fun decline(icsFileUrl: String, meeting: BookedMeeting): Flow<BookedMeeting> = respond(icsFileUrl, meeting, accept = false)

    @Suppress("UNUSED_PARAMETER")
    private fun respond(icsFileUrl: String, meeting: BookedMeeting, accept: Boolean) = flow {
        val invitationId = checkNotNull(meeting.details.invitationId) { "Meeting ${meeting.info.id} has no open invitation" }
        val status = apiClient.execute("RespondToMeetingInvitation", DOCUMENT, JSONObject().put("invitationId", invitationId).put("accept", accept))
            .getJSONObject("invitation").getString("status")
        val section = if (status == "DECLINED") StatusSection.DECLINED else StatusSection.ACCEPTED
        emit(meeting.copy(details = meeting.details.copy(invitationId = null), status = section))
    }.flowOn(Dispatchers.IO)

    private fun respond(eventPersonId: String, meeting: ParticipantBookedMeeting, accept: Boolean) = flow {
        val invitationId = checkNotNull(meeting.invitationId) { "Meeting ${meeting.id} has no open invitation" }
        val variables = JSONObject().put("invitationId", invitationId).put("accept", accept).put("eventPersonId", eventPersonId)
        val status = apiClient.execute("RespondToMeetingInvitation", DOCUMENT, variables)
            .getJSONObject("invitation").getString("status")
        emit(
            meeting.copy(
                status = if (status == "DECLINED") StatusSection.DECLINED else StatusSection.ACCEPTED,
                invitationId = null,
            )
        )
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val DOCUMENT = "mutation RespondToMeetingInvitation(\$invitationId: ID!, \$accept: Boolean!) { " +
            "invitation: respondToMeetingInvitation(invitationId: \$invitationId, accept: \$accept) { id status } }"
    }
}
