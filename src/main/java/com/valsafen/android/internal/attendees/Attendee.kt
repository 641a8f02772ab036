package com.valsafen.android.internal.attendees

/** Someone who attends an event. */
data class Attendee(val id: String, val name: String)
