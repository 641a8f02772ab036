package com.valsafen.android.internal.i70

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** Formats dates and times in [locale], in the device's time zone as given by each value. */
class b(private val locale: Locale) {

    /** [dateTime] in [format]: "10:30 AM" for TIME_ONLY, "12/14/26" for DATE_SHORT, "December 14, 2026" for DATE_FULL_YEAR. */
    fun d(dateTime: ZonedDateTime, format: g): String = formatter(format).withLocale(locale).format(dateTime)

    private fun formatter(format: g): DateTimeFormatter = when (format) {
        g.TIME_ONLY -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        g.DATE_SHORT -> DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
        g.DATETIME_FULL -> DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        g.DATE_FULL_YEAR -> DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    }
}
