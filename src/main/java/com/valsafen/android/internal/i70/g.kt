package com.valsafen.android.internal.i70

/** The date and time formats the app shows. */
enum class g {
    TIME_ONLY,
    DATE_SHORT,
    DATETIME_FULL,
    DATE_FULL_YEAR,
}
