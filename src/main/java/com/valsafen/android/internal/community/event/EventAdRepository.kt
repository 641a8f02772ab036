/*
 * Keeps an in-memory set of event ids in one shared injected instance, where ids are added, looked
 * up and cleared, and the two short-named overrides forward to the add and lookup methods.
 */
package com.valsafen.android.internal.community.event

import com.valsafen.android.internal.domain.EventAdvertisementUseCase as EventAdRegistry
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventAdRepository @Inject constructor() : EventAdRegistry, com.valsafen.android.internal.q30.b0 {
    //region Variables
    private val eventIds = hashSetOf<String>()
    //endregion

    //region Event Ads
    override fun addEventId(eventId: String) {
        // A set is used, so adding an id that is already present changes nothing.
        eventIds.add(eventId)
    }

    override fun containsEventId(eventId: String): Boolean {
        return eventIds.any { it == eventId }
    }

    override fun clear() {
        eventIds.clear()
    }
    //endregion

    override fun a(eventId: String) = addEventId(eventId)

    override fun b(eventId: String) = containsEventId(eventId)
}
