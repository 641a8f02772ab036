package com.valsafen.android.internal.meeting

/** The names shown for several participants, and how many more there are. */
data class ParticipantNamesDetails(val names: List<ParticipantName>, val overflow: ParticipantsOverflow)
