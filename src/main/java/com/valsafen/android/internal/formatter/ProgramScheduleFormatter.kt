/*
 * Chooses, per display mode, whether a session's time range stands alone or follows its date.
 */
package com.valsafen.android.internal.formatter

import java.time.ZonedDateTime

/** Writes a session's schedule: its times, after its day unless [DateFormatMode.TIME]. */
class ProgramScheduleFormatter(private val dateFormatter: ProgramDateFormatter, private val timeFormatter: ProgramTimeFormatter) {
    /**
     * Times are formatted in every mode; the day shown is always start's, even when end falls on a
     * later day.
     */
    fun format(start: ZonedDateTime, end: ZonedDateTime, dateFormatMode: DateFormatMode): String {
        val times = timeFormatter.format(start, end)
        return when (dateFormatMode) {
            DateFormatMode.TIME -> times
            DateFormatMode.DATE_AND_TIME -> dateFormatter.format(start, times, fullYear = false)
            DateFormatMode.FORCE_FULL_YEAR -> dateFormatter.format(start, times, fullYear = true)
        }
    }
}
