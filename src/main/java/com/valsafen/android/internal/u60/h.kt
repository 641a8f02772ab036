package com.valsafen.android.internal.u60

/** A profile to open after a scan. */
sealed class h {
    /** A connection contact, recorded in [eventId]. */
    data class a(val id: String, val profile: o, val origin: j, val eventId: String) : h()

    /** A user, seen from [eventId] when given. */
    data class c(val userId: String, val eventPersonId: String?, val profile: o, val avatarUrl: String?, val eventId: String?) : h()
}
