package com.valsafen.android.internal.nd0

/** A video player view as its screens drive it. */
interface c {
    /** Stops playing, if it plays. */
    fun a()

    /** Resumes the view after its screen comes back. */
    fun e()

    /** Pauses the view while its screen is away. */
    fun b()

    /** Releases the view for good. */
    fun f()

    /** Whether it plays or has been started. */
    fun d(): Boolean

    fun h(coloring: com.valsafen.android.internal.b50.a)

    /** Goes full screen, in portrait when [isPortraitFullscreen]. */
    fun c(isPortraitFullscreen: Boolean)

    /** Leaves full screen. */
    fun g()

    fun setCallbacks(callbacks: b?)
}
