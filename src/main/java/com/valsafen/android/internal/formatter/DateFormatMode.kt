package com.valsafen.android.internal.formatter

/** How much of a date a session's schedule shows beside its times. */
enum class DateFormatMode {
    TIME,
    DATE_AND_TIME,
    FORCE_FULL_YEAR,
}
