package com.valsafen.android.internal.timeconflict

import com.valsafen.android.internal.agenda.UserAgendaConflictsData

/** Builds the arguments of a time-conflict screen. */
object TimeConflictArgsFactory {
    fun create(conflict: UserAgendaConflictsData, config: TimeConflictConfig) = TimeConflictArgs(conflict, config)
}
