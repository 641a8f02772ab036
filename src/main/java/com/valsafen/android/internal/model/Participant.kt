package com.valsafen.android.internal.model

/** A chat participant as the lists show one: [name] and picture [avatarUrl]. */
interface Participant {
    val id: String
    val name: String
    val avatarUrl: String?
}
