package com.valsafen.android.internal.dateformat

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import javax.inject.Inject

/** Writes a date or time in one of the app's [DateFormat]s, in the device language. */
class SimpleDateFormatter @Inject constructor() {
    fun format(date: TemporalAccessor, format: DateFormat): String =
        DateTimeFormatter.ofPattern(format.pattern, Locale.getDefault()).format(date)
}
