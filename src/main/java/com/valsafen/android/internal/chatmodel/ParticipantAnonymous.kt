package com.valsafen.android.internal.chatmodel

/** A participant whose identity is not shown. */
data class ParticipantAnonymous(override val id: String) : Participant
