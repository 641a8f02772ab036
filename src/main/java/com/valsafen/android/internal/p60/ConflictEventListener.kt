/*
 * Callback for ConflictEvent values; being a fun interface, it accepts lambdas.
 */
package com.valsafen.android.internal.p60

internal fun interface ConflictEventListener {
    fun onEvent(event: ConflictEvent)
}
