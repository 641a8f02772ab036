package com.dravono.apps.feature.community.event.list

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dravono.apps.android.R

/** Where the event list navigates (in the navigation safe-args form). */
object EventListDirections {
    /** The event's home, in the event list's graph. */
    fun actionToEventDetails(id: String, name: String?): NavDirections = object : NavDirections {
        override val actionId = R.id.eventDetailsDestination
        override val arguments = bundleOf("eventId" to id, "eventName" to name)
    }
}
