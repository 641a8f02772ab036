package com.valsafen.android.internal.q60

import com.dravono.apps.android.R
import com.valsafen.android.internal.cd0.c

/** The icon of a session action's button. */
object a {
    fun a(action: c): Int = when (action) {
        c.Register, c.WaitingList -> R.drawable.meeting_calendar_icon
        c.Replay -> R.drawable.player_play
    }
}
