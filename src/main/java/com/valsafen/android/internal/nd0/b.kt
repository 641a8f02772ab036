package com.valsafen.android.internal.nd0

/** What a player reports to its screen. */
interface b {
    /** Playback started. */
    fun o1()

    /** The big play button was tapped. */
    fun u1()

    /** Playback paused or ended. */
    fun K1()
}
