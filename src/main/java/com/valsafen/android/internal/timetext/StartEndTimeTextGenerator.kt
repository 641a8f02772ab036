package com.valsafen.android.internal.timetext

import com.valsafen.android.internal.timerange.Times
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

/** "10:00 - 10:30": a start and an end in the time zone shown for the event. */
class StartEndTimeTextGenerator @Inject constructor(private val timezone: GetCurrentTimezoneSettingUseCase) {
    fun generate(eventId: String, times: Times): String {
        val zone = timezone(eventId).zoneId
        val format = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        return "${format.format(times.startUTC.withZoneSameInstant(zone))} - ${format.format(times.endUTC.withZoneSameInstant(zone))}"
    }
}
