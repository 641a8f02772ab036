package com.valsafen.android.internal.u60

/** An event person to open: the person, its profile and the event. */
data class m(val id: String, val profile: o, val eventId: String)
