package com.valsafen.android.internal.i90

import com.dravono.apps.feature.community.event.details.UserPromptState

/** Whether the event home asks the user to join the event: not for members or guests. */
class d(private val guestModeStorage: com.valsafen.android.internal.c90.t) {
    fun a(event: com.valsafen.android.internal.x10.t): UserPromptState = when {
        event.personId != null || guestModeStorage.a(event.id) -> UserPromptState.None
        else -> UserPromptState.Join(event.id)
    }
}
