package com.valsafen.android.internal.agenda

/** The conflicts of one agenda item, in start order, with the event's time zone. */
data class UserAgendaConflictsData(
    val timeZone: String,
    val conflicts: List<UserAgendaConflict>,
)
