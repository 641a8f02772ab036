package com.valsafen.android.internal.chatmodel

/** The channel's host. */
data class ParticipantHost(override val id: String) : Participant
