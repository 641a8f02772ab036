package com.valsafen.android.internal.dateformat

/** The ways a date or time is written on screen. */
enum class DateFormat(internal val pattern: String) {
    TIME_ONLY("HH:mm"),
    DATE_SHORT("EEE d MMM"),
    DATE_FULL_YEAR("d MMM yyyy"),
    DATETIME_SHORT_YEAR("d MMM yy, HH:mm")
}
