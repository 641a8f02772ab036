/*
 * Converts one meeting participant, a user or an exhibitor, into a list item. Both branches set
 * isHost by comparing profile ids with the organizer's, and both map the participant status
 * through ParticipantStatusGenerator. Only user participants are checked against the signed-in
 * user from AccessRepository and get an Active or Inactive state.
 */
package com.valsafen.android.internal.generators2

import com.dravono.apps.feature.meetings.ParticipantState
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.common.ParticipantStatusGenerator
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.meetingdata.ParticipantStatus
import com.valsafen.android.internal.models.ExhibitorParticipantItem
import com.valsafen.android.internal.models.MeetingParticipantItem
import com.valsafen.android.internal.models.UserParticipantItem

class MeetingParticipantGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val statusGenerator: ParticipantStatusGenerator,
    private val accessRepository: AccessRepository
) {
    fun generate(
        organizer: MeetingParticipant?,
        participant: MeetingParticipant,
        meetingStatus: MeetingStatus?
    ): MeetingParticipantItem {
        return when (participant) {
            is MeetingParticipant.User -> {
                // The participant is the signed-in user when both user ids match
                val currentUserView = (
                    participant.profile().userId() != null &&
                        participant.profile().userId() == accessRepository.selfUser()?.userId
                    )
                // The organizer must be the same kind of participant: against an exhibitor or a
                // null organizer this compares with null, so a non-null profile id is never host.
                val isHost = participant.profile().id() == (organizer as? MeetingParticipant.User)?.profile()?.id()
                // Active needs all three conditions. For example, the signed-in user whose status
                // is PENDING gets Inactive, and so does every participant of a canceled meeting.
                val error = if (currentUserView && meetingStatus != MeetingStatus.CANCELED && participant.status() != ParticipantStatus.PENDING) {
                    ParticipantState.Active
                } else {
                    ParticipantState.Inactive
                }
                val participantStatus = statusGenerator.generate(participant.status())
                UserParticipantItem(
                    participantTempAvailabilityView = participant.profile(),
                    isHost = isHost,
                    currentUserView = currentUserView,
                    error = error,
                    status = participantStatus
                )
            }
            is MeetingParticipant.Exhibitor -> {
                val tempAvailabilityView = participant.profile()
                val isHost = participant.profile().id() == (organizer as? MeetingParticipant.Exhibitor)?.profile()?.id()
                val participantStatus = statusGenerator.generate(participant.status())
                ExhibitorParticipantItem(
                    participantTempAvailabilityView = tempAvailabilityView,
                    isHost = isHost,
                    status = participantStatus
                )
            }
        }
    }
}
