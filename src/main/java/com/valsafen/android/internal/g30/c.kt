package com.valsafen.android.internal.g30

import java.time.ZoneId

/** The time-zone setting that times are shown in. */
interface c {
    /** The zone of the setting. */
    fun a(): ZoneId
}
