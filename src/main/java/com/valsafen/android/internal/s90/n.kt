package com.valsafen.android.internal.s90

/** One of an event's user terms: its text, whether it must be accepted, and whether it was. */
data class n(val id: String, val text: String, val mandatory: Boolean, val accepted: Boolean) {
    fun g() = id

    fun h() = mandatory
}
