package com.valsafen.android.internal.appbar

/** The subtitle a top app bar shows under its title: the event or the community the screen is in. */
sealed class SubtitleContext {
    abstract val text: String

    data class Event(override val text: String) : SubtitleContext()

    data class Community(override val text: String) : SubtitleContext()
}
