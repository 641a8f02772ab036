package com.valsafen.android.internal.meeting

/** Whether more participants take part than are named. */
sealed class ParticipantsOverflow {
    object None : ParticipantsOverflow()

    data class Remaining(val count: Int) : ParticipantsOverflow()
}
