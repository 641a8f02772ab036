package com.valsafen.android.internal.lc0

/** Where a scanned contact is saved: the event (title and id) and the community it belongs to. */
data class a(val eventTitle: String?, val eventId: String?, val communityId: String)
