package com.valsafen.android.internal.meetingmodel

import com.dravono.apps.feature.meetings.StatusChangeState

/** A person's row: who, their answer, and whether the viewer can change it (the viewer's own row). */
data class UserParticipantItem(
    override val person: MeetingPerson,
    val statusText: CharSequence,
    val showStatusIcon: Boolean,
    val status: ParticipantStatusIcon,
    val statusChangeState: StatusChangeState,
) : Participant {
    val user: MeetingPerson get() = person
}
