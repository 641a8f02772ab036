package com.valsafen.android.internal.models

import com.dravono.apps.feature.meetings.ParticipantState
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingmodel.ParticipantStatusIcon

/** A person taking part: whether it is the host or the viewer, whether the viewer may change its answer, and its answer. */
data class UserParticipantItem(
    val participantTempAvailabilityView: MeetingParticipant.Profile,
    val isHost: Boolean,
    val currentUserView: Boolean,
    val error: ParticipantState,
    val status: ParticipantStatusIcon,
) : MeetingParticipantItem
