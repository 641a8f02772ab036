package com.valsafen.android.internal.formatter

import com.valsafen.android.internal.i70.DateFormat
import com.valsafen.android.internal.i70.DateFormatterFactory
import java.time.ZonedDateTime

/** Writes a session's times of day, "10:00 AM - 11:00 AM", in the current locale. */
class ProgramTimeFormatter {
    private val formatter = DateFormatterFactory().b()

    fun format(start: ZonedDateTime, end: ZonedDateTime): String =
        formatter.d(start, DateFormat.TIME_ONLY) + " - " + formatter.d(end, DateFormat.TIME_ONLY)
}
