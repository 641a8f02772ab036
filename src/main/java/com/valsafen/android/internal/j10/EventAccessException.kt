package com.valsafen.android.internal.j10

import com.valsafen.android.internal.f10.Event

/**
 * The user tried to open something of an event they do not attend. [event] is set when the
 * caller already has it, so the registration prompt needs no fetch.
 */
class EventAccessException(
    val eventId: String,
    val event: Event? = null,
) : Exception("No access to event $eventId")
