package com.valsafen.android.internal.generators2

import com.dravono.apps.feature.meetings.MeetingStatus
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.meetingdata.ParticipantStatus
import javax.inject.Inject
import com.valsafen.android.internal.meetingdata.MeetingStatus as ApiMeetingStatus

/**
 * The meeting's status as the viewer sees it: canceled, else the viewer's own answer; an organizer
 * whose invitees have not all answered sees the invitation as sent.
 */
class UserStatusGenerator @Inject constructor(private val meValidator: MeValidator) {
    fun generate(data: MeetingDetails): MeetingStatus {
        if (data.status() == ApiMeetingStatus.CANCELED) return MeetingStatus.Cancelled
        val me = data.participants().firstOrNull { meValidator.isMe(it) }
        val others = data.participants().filter { it !== me }
        return when {
            me?.status() == ParticipantStatus.DECLINED -> MeetingStatus.Declined(byMe = true)
            me?.status() == ParticipantStatus.PENDING -> MeetingStatus.InvitationReceived(null)
            others.isNotEmpty() && others.all { it.status() == ParticipantStatus.DECLINED } -> MeetingStatus.Declined(byMe = false)
            meValidator.isMe(data.organizer()) && others.any { it.status() == ParticipantStatus.PENDING } ->
                MeetingStatus.InvitationSent(null)
            else -> MeetingStatus.Confirmed
        }
    }

}
