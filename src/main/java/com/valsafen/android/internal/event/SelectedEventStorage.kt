package com.valsafen.android.internal.event

import java.util.Optional
import kotlinx.coroutines.flow.Flow

/** Where the event that the user has selected is kept. */
interface SelectedEventStorage {
    /** The selected event's id (empty when none), then each change. */
    fun observeSelectedEventId(): Flow<Optional<String>>
}
