package com.valsafen.android.internal.program.ui

/** The seats of a session: a limit with the seats left, or none. */
sealed class SeatsState {
    data class Limited(val limit: Int, val seatsLeft: Int) : SeatsState()

    object Unlimited : SeatsState()
}
