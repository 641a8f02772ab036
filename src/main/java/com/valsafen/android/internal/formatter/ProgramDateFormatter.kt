/*
 * Formats a session's start day and fills it, with the given times text, into the
 * program_date_and_time string resource.
 */
package com.valsafen.android.internal.formatter

import com.valsafen.android.internal.date.DateFormat
import com.valsafen.android.internal.date.ProgramDateRangeFormatter
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.util.EventBus
import java.time.ZonedDateTime

/** Puts a session's day before its [times], with the year when [fullYear]. */
class ProgramDateFormatter(private val formatter: ProgramDateRangeFormatter, private val resources: EventBus) {
    /**
     * The year shows only with DATE_FULL_YEAR; otherwise DATE_SHORT is used for the day.
     */
    fun format(date: ZonedDateTime, times: String, fullYear: Boolean): String = resources.resources.getString(
        R.string.program_date_and_time,
        formatter.format(date, if (fullYear) DateFormat.DATE_FULL_YEAR else DateFormat.DATE_SHORT),
        times,
    )
}
