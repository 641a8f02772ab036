package com.dravono.apps.feature.myvisits.meet.meeting

/** What the meetings list asks its screen to open. */
sealed class MyMeetingsAction {
    /** The time-conflict sheet of a meeting, with or without its accept and decline buttons. */
    data class ShowConflict(val showActionButtons: Boolean, val meetingId: String, val conflictingMeetingId: String?) : MyMeetingsAction()

    /** The meeting that a booked meeting overlaps. */
    data class OpenMeetingConflict(val meetingId: String, val conflictingMeetingId: String?) : MyMeetingsAction()
}
