package com.valsafen.android.internal.a10

import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/** The event the user has selected, for the screens that follow it. */
class n0(private val manager: SelectedCommunityOrEventManager) {

    /** The selected event's id (empty when none), then each change. */
    fun a(): Flow<Optional<String>> =
        manager.selectionChanges().map { Optional.ofNullable(it.eventId) }.distinctUntilChanged().asFlow()

    /** Selects the event [eventId] (null leaves it). */
    fun c(eventId: String?) = manager.h(eventId)
}
