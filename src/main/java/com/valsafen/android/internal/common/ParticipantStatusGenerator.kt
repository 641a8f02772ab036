/*
 * Maps each participant answer to a fixed triple of drawable, colour and string resources, which
 * the meeting screens show together.
 */
package com.valsafen.android.internal.common

import com.valsafen.android.internal.meetingdata.ParticipantStatus
import com.valsafen.android.internal.meetingmodel.ParticipantStatusIcon
import com.valsafen.android.internal.resources.R
import javax.inject.Inject

/** The icon, colour and text of a participant's answer. */
class ParticipantStatusGenerator @Inject constructor() {
    /**
     * The when is an expression without else, so it must cover every ParticipantStatus value, and
     * a new value needs its own branch here.
     */
    fun generate(status: ParticipantStatus): ParticipantStatusIcon = when (status) {
        ParticipantStatus.PENDING -> ParticipantStatusIcon(R.drawable.meeting_status_pending, R.color.meeting_status_pending, R.string.meeting_participant_pending)
        ParticipantStatus.ACCEPTED -> ParticipantStatusIcon(R.drawable.meeting_status_accepted, R.color.meeting_status_accepted, R.string.meeting_status_accepted)
        ParticipantStatus.DECLINED -> ParticipantStatusIcon(R.drawable.meeting_status_declined, R.color.meeting_status_declined, R.string.meeting_status_declined)
    }
}
