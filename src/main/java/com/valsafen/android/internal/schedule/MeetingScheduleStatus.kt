package com.valsafen.android.internal.schedule

/** Whether a meeting's times are shown with their time zone (it is not the device's) or as they are. */
sealed class MeetingScheduleStatus {
    object Local : MeetingScheduleStatus()

    data class WithTimeZone(val timeZoneLabel: String) : MeetingScheduleStatus() {
        val placeSchedule: WithTimeZone get() = this
    }
}
