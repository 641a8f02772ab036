package com.valsafen.android.internal.c90

/** The loaded event that the event home acts on. */
class m(private val event: com.valsafen.android.internal.x10.t) {
    /** The event, for the calendar. */
    fun a() = event

    /** The event's views. */
    fun b() = event.views

    fun c() = event
}
