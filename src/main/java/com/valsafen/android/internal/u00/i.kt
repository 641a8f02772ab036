package com.valsafen.android.internal.u00

import java.time.ZonedDateTime
import javax.inject.Inject

/** The clock screens read the current time from. */
class i @Inject constructor() {

    /** The current time in the device's zone. */
    fun a(): ZonedDateTime = ZonedDateTime.now()
}
