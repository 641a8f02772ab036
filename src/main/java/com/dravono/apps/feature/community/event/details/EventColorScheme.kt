package com.dravono.apps.feature.community.event.details

/** The event home's look: a plain home, or one with the join prompt. */
sealed class EventColorScheme {
    object Default : EventColorScheme()

    object Joinable : EventColorScheme()
}
