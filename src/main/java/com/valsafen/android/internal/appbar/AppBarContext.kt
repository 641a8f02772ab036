package com.valsafen.android.internal.appbar

/** What a screen's top app bar belongs to: an event, by its id. */
sealed class AppBarContext {
    data class Event(val eventId: String) : AppBarContext()
}
