package com.valsafen.android.internal.agenda

/** Told when an agenda entry is tapped. */
interface AgendaListener {
    fun onAgendaEventClicked(event: AgendaEvent)
}
