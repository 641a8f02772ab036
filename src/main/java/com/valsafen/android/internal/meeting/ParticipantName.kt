package com.valsafen.android.internal.meeting

/** A participant's name; a highlighted one stands out (e.g. the current user). */
data class ParticipantName(val name: String, val isHighlighted: Boolean)
