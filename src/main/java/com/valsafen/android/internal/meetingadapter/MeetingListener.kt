/*
 * Screen-side handlers for row events; MeetingAdapter turns its rows' callbacks into these calls.
 */
package com.valsafen.android.internal.meetingadapter

import com.valsafen.android.internal.meetingmodel.Participant
import com.valsafen.android.internal.meetingmodel.ParticipantDetail

/** What the meeting screen's rows report to the screen. */
interface MeetingListener {
    fun onAddToCalendarClicked()
    fun onJoinClicked()
    fun onManageMeetingClicked()
    /**
     * A person's card click and row click both arrive here with its UserParticipantItem.
     */
    fun onParticipantClicked(participant: Participant)
    fun onLocationClicked()
    fun onEditMeetingClicked()
    fun onDeclineClicked()
    fun onTimeConflictClicked(showConflictWithActionButtons: Boolean)
    fun onMessageClicked()
    fun onNotGreatClicked()
    fun onShareClicked()
    fun onAcceptClicked()
    fun onParticipantMessageClicked(participant: Participant)
    fun onGreatClicked()
    /**
     * Receives the ActionItem of the exhibitor row whose status was tapped.
     */
    fun onExhibitorClicked(participant: ParticipantDetail)
}
