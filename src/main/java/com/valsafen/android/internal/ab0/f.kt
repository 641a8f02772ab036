package com.valsafen.android.internal.ab0

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/** A day in short form, such as "Wed 10 Mar". */
class f @Inject constructor() {
    fun a(date: LocalDate): String = DateTimeFormatter.ofPattern("EEE d MMM", Locale.getDefault()).format(date)
}
