package com.valsafen.android.internal.subtitle

/** What a screen's subtitle names: an event or a community. */
sealed class SubtitleSource {
    abstract val id: String

    data class Event(override val id: String) : SubtitleSource()

    data class Community(override val id: String) : SubtitleSource()
}
