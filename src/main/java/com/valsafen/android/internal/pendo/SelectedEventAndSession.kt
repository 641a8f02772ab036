package com.valsafen.android.internal.pendo

import com.valsafen.android.internal.u70.SessionMode

/**
 * The event the user has selected, together with the current session mode.
 *
 * @param selectedEventId User's selected event identifier, or absent if none.
 * @param sessionMode The user's current session mode.
 */
internal data class SelectedEventAndSession(
    val selectedEventId: String?,
    val sessionMode: SessionMode,
)
