/*
 * Moves both ends of the range into the requested zone, then joins the start's short date with the
 * start and end times.
 */
package com.valsafen.android.internal.common

import com.valsafen.android.internal.dateformat.DateFormat
import com.valsafen.android.internal.dateformat.SimpleDateFormatter
import com.valsafen.android.internal.time.DateRange
import java.time.ZoneId
import javax.inject.Inject

/** A meeting's day and times in the given time zone, such as "Wed 10 Mar, 11:15 - 11:45". */
class TimeTextGenerator @Inject constructor(private val formatter: SimpleDateFormatter) {
    fun generate(zone: ZoneId, range: DateRange): String {
        // withZoneSameInstant keeps the moment and changes the wall clock: 10:15 UTC becomes 11:15
        // in a zone at +01:00.
        val start = range.start.withZoneSameInstant(zone)
        val end = range.end.withZoneSameInstant(zone)
        return formatter.format(start, DateFormat.DATE_SHORT) + ", " +
            formatter.format(start, DateFormat.TIME_ONLY) + " - " + formatter.format(end, DateFormat.TIME_ONLY)
    }
}
