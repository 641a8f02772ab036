package com.valsafen.android.internal.common

import com.valsafen.android.internal.schedule.MeetingScheduleStatus
import java.time.Instant
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

/** Times in a zone whose offset differs from the device's carry the zone's label; others are shown as they are. */
class MeetingScheduleStatusGenerator @Inject constructor() {
    fun generate(zone: ZoneId): MeetingScheduleStatus {
        val now = Instant.now()
        return if (zone.rules.getOffset(now) == ZoneId.systemDefault().rules.getOffset(now)) {
            MeetingScheduleStatus.Local
        } else {
            MeetingScheduleStatus.WithTimeZone(zone.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
        }
    }
}
