/*
 * Sealed root of the events the conflict sheet reports to listeners.
 */
package com.valsafen.android.internal.p60

sealed class ConflictEvent
