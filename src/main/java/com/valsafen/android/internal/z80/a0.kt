package com.valsafen.android.internal.z80

/** Converts an event's user terms for the terms prompt of the event screen. */
class a0 {
    /** The terms still to answer: those not among [acceptedIds]. */
    fun a(terms: List<com.valsafen.android.internal.s90.n>, acceptedIds: List<String>): List<com.valsafen.android.internal.s90.n> =
        terms.filter { it.id !in acceptedIds }
}
