package com.valsafen.android.internal.timezone

import java.time.ZoneId

/** The time zone that times are shown in. */
data class TimezoneSetting(val zoneId: ZoneId) : com.valsafen.android.internal.g30.c {
    override fun a(): ZoneId = zoneId
}
