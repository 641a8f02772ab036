package com.valsafen.android.internal.q30

/** The events whose ad the user has dismissed (EventAdRepository). */
interface b0 {
    /** Marks the ad of [eventId] dismissed. */
    fun a(eventId: String)

    /** Whether the ad of [eventId] was dismissed. */
    fun b(eventId: String): Boolean
}
