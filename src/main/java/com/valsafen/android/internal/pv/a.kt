package com.valsafen.android.internal.pv

import java.time.LocalDate
import java.time.YearMonth

/** Calendar helpers. */
object a {
    /** The month that [date] falls in. */
    @JvmStatic
    fun f(date: LocalDate): YearMonth = YearMonth.from(date)
}
