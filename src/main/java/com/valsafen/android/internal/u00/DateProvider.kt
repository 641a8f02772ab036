package com.valsafen.android.internal.u00

import java.time.ZonedDateTime
import javax.inject.Inject

/** Gives view models the current date and time. */
class DateProvider @Inject constructor() {

    /** The current time in the device's zone. */
    fun now(): ZonedDateTime = ZonedDateTime.now()
}
