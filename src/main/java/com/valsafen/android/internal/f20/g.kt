package com.valsafen.android.internal.f20

/** Where content is opened from. */
sealed class g {
    /** From the event [eventId], at [source]. */
    data class b(val eventId: String, val source: String) : g()
}
