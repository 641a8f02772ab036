package com.valsafen.android.internal.g80

import com.valsafen.android.internal.model.Participant

/** A chat participant: [id], the [name] shown and mentioned, and the picture [a]. */
data class u(override val id: String, override val name: String, private val imageUrl: String? = null) : Participant, com.valsafen.android.internal.chatmodel.Participant {
    override val avatarUrl: String? get() = imageUrl

    /** The user this participant is. */
    val userId: String get() = id

    fun a(): String? = imageUrl
}
