package com.valsafen.android.internal.events

/** The event a session belongs to, as its screen shows it. */
data class EventView(val eventId: String, val name: String)
