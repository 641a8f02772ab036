package com.valsafen.android.internal.chatmodel

/** A participant that writes as exhibitor [id]. */
data class ParticipantExhibitor(override val id: String) : Participant
