package com.valsafen.android.internal.lc0

/** A scan made for one event: the event's title and id. */
data class b(val eventTitle: String?, val eventId: String)
