package com.valsafen.android.internal.meetingdata

/** Who takes part in a meeting, a person or an exhibitor, with their answer to the invitation. */
sealed class MeetingParticipant {
    abstract fun profile(): Profile
    abstract fun status(): ParticipantStatus

    data class User(private val profile: Profile, private val status: ParticipantStatus) : MeetingParticipant() {
        override fun profile(): Profile = profile
        override fun status(): ParticipantStatus = status
    }

    data class Exhibitor(private val profile: Profile, private val status: ParticipantStatus) : MeetingParticipant() {
        override fun profile(): Profile = profile
        override fun status(): ParticipantStatus = status
    }

    /** A participant's profile: its id, the user behind it (none for an exhibitor) and what its row shows. */
    data class Profile(
        private val id: String,
        private val userId: String?,
        val name: String,
        val headline: String?,
        val imageUrl: String?,
    ) {
        fun id(): String = id
        fun userId(): String? = userId
    }
}
