package com.dravono.apps.feature.community.event.details

/** What the event home asks of the user: nothing, or to join the event [eventId]. */
sealed class UserPromptState {
    object None : UserPromptState()

    data class Join(val eventId: String) : UserPromptState()
}
