package com.valsafen.android.internal.meetingmodel

import com.dravono.apps.feature.meetings.StatusChangeState

/** A person's row: who, their answer, whether the viewer can change it (the viewer's own row) or message them (another user). */
data class UserParticipantItem(
    override val person: MeetingPerson,
    val statusText: CharSequence,
    val showStatusIcon: Boolean,
    val status: ParticipantStatusIcon,
    val statusChangeState: StatusChangeState,
    val canMessage: Boolean = false,
) : Participant {
    val user: MeetingPerson get() = person
}
