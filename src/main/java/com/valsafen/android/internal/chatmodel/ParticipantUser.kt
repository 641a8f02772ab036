package com.valsafen.android.internal.chatmodel

import com.valsafen.android.internal.g80.u

/** A participant that is a user of the app. */
data class ParticipantUser(val user: u) : Participant {
    override val id: String get() = user.id
}
