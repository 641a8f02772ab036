package com.valsafen.android.internal.dayheader

import java.time.ZonedDateTime

/**
 * Base of the displayed items; [timestamp] is `null` unless a subclass overrides it.
 */
sealed class DisplayItem {
    /**
     * Subclasses that have no time keep this null.
     */
    open val timestamp: ZonedDateTime? = null
}
