/*
 * Chooses the meeting button state from the session alone. Guest mode makes the button unavailable
 * with the GuestMode reason, and any other session makes it available.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.core.data.SessionManager
import com.dravono.apps.feature.people.person.MeetingButtonState
import javax.inject.Inject

class MeetingButtonStateGenerator @Inject constructor(
    private val sessionManager: SessionManager
) {

    fun generateButtonState(): MeetingButtonState =
        if (sessionManager.isInGuestMode()) MeetingButtonState.Unavailable.GuestMode else MeetingButtonState.Available
}
