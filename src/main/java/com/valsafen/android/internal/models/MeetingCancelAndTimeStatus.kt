package com.valsafen.android.internal.models

import com.valsafen.android.internal.meetingmodel.TimeStatus

/** Whether a meeting was canceled, and else where it stands in time. */
sealed class MeetingCancelAndTimeStatus {
    object Canceled : MeetingCancelAndTimeStatus()
    data class Scheduled(val timeStatus: TimeStatus) : MeetingCancelAndTimeStatus()
}
