/*
 * Carries the event list's group type through a Bundle as its enum name, with toBundle and
 * fromBundle as inverses.
 */
package com.dravono.apps.feature.community.event.list

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravono.apps.feature.community.model.EventGroupType

/** The event list's arguments (in the navigation safe-args form). */
data class EventListArgs(val eventGroupType: EventGroupType = EventGroupType.SUGGESTED) {

    fun toBundle(): Bundle = bundleOf("eventGroupType" to eventGroupType.name)

    companion object {
        // A missing key falls back to SUGGESTED, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventListArgs =
            EventListArgs(bundle.getString("eventGroupType")?.let(EventGroupType::valueOf) ?: EventGroupType.SUGGESTED)
    }
}
