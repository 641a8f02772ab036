package com.valsafen.android.internal.pendo

import com.valsafen.android.internal.u70.SessionMode

/**
 * The event the user has selected, together with the current session mode.
 *
 * @param eventIdentifier User's selected event identifier, or absent if none.
 * @param currentSessionMode The user's current session mode.
 */
internal data class SelectedEventAndSession(
    val eventIdentifier: String?,
    val currentSessionMode: SessionMode,
)
