package com.valsafen.android.internal.program.ui

import com.valsafen.android.internal.date.ProgramDateRangeFormatter

/** The date formatter that the program rows share. */
object ProgramFormatters {
    val dateRangeFormatter = ProgramDateRangeFormatter()
}

val formatters: ProgramFormatters get() = ProgramFormatters
