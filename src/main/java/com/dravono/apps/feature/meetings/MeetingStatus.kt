package com.dravono.apps.feature.meetings

/** A meeting's status as the viewer sees it. */
sealed class MeetingStatus {
    data class InvitationReceived(val expirationText: String?) : MeetingStatus()
    data class InvitationSent(val expirationText: String?) : MeetingStatus()
    object Confirmed : MeetingStatus()
    data class Declined(val byMe: Boolean) : MeetingStatus()
    object Cancelled : MeetingStatus()
}
