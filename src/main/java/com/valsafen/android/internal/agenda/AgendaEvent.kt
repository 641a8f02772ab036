package com.valsafen.android.internal.agenda

/** An entry of the user's agenda shown beside a session. */
data class AgendaEvent(val id: String, val title: String)
