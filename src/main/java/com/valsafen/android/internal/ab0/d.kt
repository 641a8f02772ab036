package com.valsafen.android.internal.ab0

import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject

/** The first day of the week in the device's locale. */
class d @Inject constructor() {
    fun a(): DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
}
