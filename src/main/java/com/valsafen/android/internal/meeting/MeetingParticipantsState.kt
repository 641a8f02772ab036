package com.valsafen.android.internal.meeting

/** Who takes part in a meeting, as a meeting row shows them. */
sealed class MeetingParticipantsState {
    /** One exhibitor. */
    data class Exhibitor(val exhibitor: ExhibitorParticipant) : MeetingParticipantsState()

    /** One person. */
    data class User(val user: UserParticipant) : MeetingParticipantsState()

    /** Several people: their names and pictures. */
    data class Multi(val namesDetails: ParticipantNamesDetails, val imageUrls: List<String>) : MeetingParticipantsState()

    /** Nobody to show. */
    object None : MeetingParticipantsState()
}
