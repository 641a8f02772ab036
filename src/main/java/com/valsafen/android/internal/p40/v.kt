package com.valsafen.android.internal.p40

/** The seats of a session: unlimited, or a limit with the seats left. */
sealed class v {
    object a : v()

    class b(private val limit: Int, private val seatsLeft: Int) : v() {
        fun f(): Int = limit

        fun g(): Int = seatsLeft
    }
}
