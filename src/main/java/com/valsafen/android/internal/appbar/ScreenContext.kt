package com.valsafen.android.internal.appbar

/** Where a screen sits: inside an event, inside a community, or neither. */
sealed class ScreenContext {
    object None : ScreenContext()

    data class Event(val eventName: String) : ScreenContext()

    data class Community(val communityName: String) : ScreenContext()
}
