package com.valsafen.android.internal.model

/** A participant with the profile the lists show under the name. */
data class ParticipantWithDetails(
    override val id: String,
    override val name: String,
    override val avatarUrl: String?,
    val profile: Profile?,
) : Participant {
    data class Profile(val data: Data?)

    data class Data(val organization: String?)
}
