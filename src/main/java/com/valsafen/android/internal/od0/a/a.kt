package com.valsafen.android.internal.od0.a

import com.dravono.apps.android.R

/** The player's control icons for a state. */
object a {
    fun b(isPlaying: Boolean): Int = if (isPlaying) R.drawable.player_pause else R.drawable.player_play

    fun c(isMute: Boolean): Int = if (isMute) R.drawable.player_muted else R.drawable.player_unmuted
}
