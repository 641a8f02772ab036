package com.valsafen.android.internal.timeconflict

/** The title of a time-conflict screen. */
sealed class TimeConflictTitle {
    data class Text(val text: String) : TimeConflictTitle()
}
