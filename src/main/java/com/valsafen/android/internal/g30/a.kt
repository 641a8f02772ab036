package com.valsafen.android.internal.g30

/** Gives the time-zone setting in force for an event. */
interface a {
    suspend fun d(eventId: String): c
}
