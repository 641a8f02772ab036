package com.dravono.apps.feature.community.event.details

import android.os.Bundle

/**
 * The event home's arguments: the event (by id or slug), its name while it loads, and a link into
 * it to follow (content type, id and context).
 */
data class EventFragmentArgs(
    val eventId: String?,
    val eventSlug: String?,
    val eventName: String?,
    val contentType: String?,
    val contentId: String?,
    val contentContext: String?,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EventFragmentArgs(
            bundle.getString("eventId"),
            bundle.getString("eventSlug"),
            bundle.getString("eventName"),
            bundle.getString("contentType"),
            bundle.getString("contentId"),
            bundle.getString("contentContext"),
        )
    }
}
