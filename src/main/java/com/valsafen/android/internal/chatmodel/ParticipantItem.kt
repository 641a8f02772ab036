package com.valsafen.android.internal.chatmodel

/** A member of a channel that is a user, [id]. */
data class ParticipantItem(val id: String)
