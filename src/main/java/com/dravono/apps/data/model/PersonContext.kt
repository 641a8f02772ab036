package com.dravono.apps.data.model

import com.dravono.apps.core.data.model.ContentContext
import java.io.Serializable

/** Where the user meets a person: in an event or in a community. */
sealed class PersonContext : Serializable {
    data class Event(val eventId: String) : PersonContext()

    data class Community(val communityId: String) : PersonContext()

    companion object {
        fun from(contentContext: ContentContext): PersonContext = when (contentContext) {
            is ContentContext.Event -> Event(contentContext.eventId)
            is ContentContext.Community -> Community(contentContext.communityId)
        }
    }
}
