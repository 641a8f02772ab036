package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.models.RoundtableAction
import java.time.ZonedDateTime
import javax.inject.Inject

/** An online meeting that is not canceled can be joined at its link until it ends. */
class RoundtableActionResolver @Inject constructor() {
    @Suppress("UNUSED_PARAMETER")
    fun resolve(
        isOrganizer: Boolean,
        isOnline: Boolean,
        status: MeetingStatus?,
        start: ZonedDateTime,
        end: ZonedDateTime,
        roundtable: String?,
    ): RoundtableAction =
        if (isOnline && roundtable != null && status != MeetingStatus.CANCELED && ZonedDateTime.now(end.zone).isBefore(end)) {
            RoundtableAction.Join(roundtable)
        } else {
            RoundtableAction.None
        }
}
