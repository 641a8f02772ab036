package com.valsafen.android.internal.domain

/**
 * The ids of events whose advert has been registered. UseCaseModule binds it to
 * community.event.EventAdRepository, which also knows it as its EventAdRegistry.
 */
interface EventAdvertisementUseCase {
    fun addEventId(eventId: String)

    fun containsEventId(eventId: String): Boolean

    fun clear()
}
