package com.valsafen.android.internal.fb0

import com.dravono.apps.feature.myvisits.meet.slotpicker.SlotsState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/** The slot picker's calendar: the month shown, the day picked, the days with free slots and the titles. */
data class b(
    val selectedMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    val selectedDate: LocalDate,
    val currentMonth: YearMonth,
    val slotsState: SlotsState,
    val timeZoneInfo: String?,
    val toolbarTitle: String,
    val subtitleProfileList: String,
)
