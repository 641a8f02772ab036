package com.valsafen.android.internal.c90

import java.util.concurrent.ConcurrentHashMap

/** The events the user chose to look at as a guest, without joining. */
class t {
    private val guestEventIds = ConcurrentHashMap.newKeySet<String>()

    fun b(eventId: String) {
        guestEventIds.add(eventId)
    }

    fun a(eventId: String): Boolean = eventId in guestEventIds
}
