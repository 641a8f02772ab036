package com.valsafen.android.internal.agenda

import com.valsafen.android.internal.program.Program

/** One item of the user's agenda that overlaps the item being added. */
sealed class UserAgendaConflict {
    data class Meeting(val meeting: AgendaMeeting) : UserAgendaConflict()

    data class Session(val session: Program) : UserAgendaConflict()
}
