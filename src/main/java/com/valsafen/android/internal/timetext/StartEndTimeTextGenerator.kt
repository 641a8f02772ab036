package com.valsafen.android.internal.timetext

import com.valsafen.android.internal.timerange.Times
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/** "10:00 - 10:30": a start and an end as the shown time zone gives them. */
class StartEndTimeTextGenerator @Inject constructor(private val timezone: GetCurrentTimezoneSettingUseCase) {
    @Suppress("UNUSED_PARAMETER")
    fun generate(eventId: String, times: Times): String {
        val zone = timezone().zoneId
        val format = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        return "${format.format(times.startUTC.withZoneSameInstant(zone))} - ${format.format(times.endUTC.withZoneSameInstant(zone))}"
    }
}
