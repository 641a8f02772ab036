/*
 * Maps a meeting's status and time window to a display status: CANCELED yields the Canceled
 * marker, and any other status, including null, becomes Scheduled with the time status computed
 * from the start and end times.
 */
package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.models.MeetingCancelAndTimeStatus
import java.time.ZonedDateTime

class MeetingCancelAndTimeStatusGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val timeStatusGenerator: TimeStatusGenerator
) {
    fun generate(
        status: MeetingStatus?,
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime
    ): MeetingCancelAndTimeStatus {
        return if (status == MeetingStatus.CANCELED) {
            MeetingCancelAndTimeStatus.Canceled
        } else {
            MeetingCancelAndTimeStatus.Scheduled(timeStatusGenerator.generate(startDateTime, endDateTime))
        }
    }
}
