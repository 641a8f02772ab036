package com.valsafen.android.internal.c90

/** Tracks which views of a community or event are shown. */
class a0 {
    /** Records that the view [viewId] of the event [eventId] was opened. */
    fun b(viewId: String, eventId: String) {
        com.valsafen.android.internal.m51.b.a.a("Event view opened: $eventId/$viewId")
    }
}
