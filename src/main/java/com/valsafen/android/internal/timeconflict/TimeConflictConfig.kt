package com.valsafen.android.internal.timeconflict

/** What a time-conflict screen says: its title, subtitle and action. */
data class TimeConflictConfig(val title: TimeConflictTitle, val subtitle: String?, val actionText: String)
