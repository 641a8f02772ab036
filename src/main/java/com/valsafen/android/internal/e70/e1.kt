package com.valsafen.android.internal.e70

import java.time.LocalTime
import java.time.ZonedDateTime

/** Day bounds. */
object e1 {

    /** The last second of the day [time] falls on, in its zone. */
    @JvmStatic
    fun a(time: ZonedDateTime): ZonedDateTime =
        time.toLocalDate().atTime(LocalTime.of(23, 59, 59)).atZone(time.zone)
}
