package com.valsafen.android.internal.timeconflict

import com.valsafen.android.internal.agenda.UserAgendaConflictsData

/** The conflicts a time-conflict screen lists, and what it says about them. */
data class TimeConflictArgs(val conflict: UserAgendaConflictsData, val config: TimeConflictConfig)
