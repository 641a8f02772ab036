package com.valsafen.android.internal.meetingmodel

/** Whether the meeting was cancelled, and else where it stands in time. */
sealed class CancelAndTimeStatus {
    object Cancelled : CancelAndTimeStatus()
    data class NotCancelled(val timeStatus: TimeStatus) : CancelAndTimeStatus()
}
