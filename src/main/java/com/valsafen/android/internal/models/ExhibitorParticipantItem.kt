package com.valsafen.android.internal.models

import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingmodel.ParticipantStatusIcon

/** An exhibitor taking part: whether it is the host, and its answer. */
data class ExhibitorParticipantItem(
    val participantTempAvailabilityView: MeetingParticipant.Profile,
    val isHost: Boolean,
    val status: ParticipantStatusIcon,
) : MeetingParticipantItem
