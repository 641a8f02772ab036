/*
 * Turns a user's host meetings for one event into list items, in their order: entries with a
 * booked meeting become MeetingWrapper and the rest become MeetingSlot. Both kinds store the start
 * instant moved into the chosen timezone.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.hostmeeting.HostMeetingData
import com.valsafen.android.internal.meetingdata.MyMeetingsData
import com.valsafen.android.internal.paging.Page
import com.valsafen.android.internal.meetingstatus.ScheduleBookedMeetingWithConflictsStatusCreator
import com.valsafen.android.internal.timerange.Times
import com.valsafen.android.internal.timetext.StartEndTimeTextGenerator
import com.valsafen.android.internal.timezone.TimezoneSetting
import com.valsafen.android.internal.tr0.a

class MeetingItemConverter @a constructor(
    private val scheduleBookedMeetingWithConflictsStatusCreator: ScheduleBookedMeetingWithConflictsStatusCreator,
    private val startEndTimeTextGenerator: StartEndTimeTextGenerator
) {
    /**
     * The label comes from the event id and the UTC start and end. The stored start keeps the same
     * instant in the setting's zone, so 12:00Z under UTC+2 becomes 14:00+02:00.
     */
    private suspend fun convertToSlot(
        eventId: String,
        data: HostMeetingData,
        timezoneSetting: TimezoneSetting
    ) = MeetingSlot(
            id = data.id,
            slotTime = startEndTimeTextGenerator.generate(
                eventId,
                Times(
                    startUTC = data.startDateTime,
                    endUTC = data.endDateTime
                )
            ),
            isAvailable = data.isAvailable,
            startDateTimeInEventTimezoneSetting = data.startDateTime.withZoneSameInstant(timezoneSetting.zoneId)
        )

    /** The viewer's slots at an event as list items, in their order. */
    suspend fun convert(data: MyMeetingsData, timezoneSetting: TimezoneSetting): Page<DisplayItem> =
        Page(data.hostMeetings.map { convertToUiModel(data.eventId, timezoneSetting, it.data) })

    suspend fun convertToUiModel(
        eventId: String,
        timezoneSetting: TimezoneSetting,
        hostMeetingData: HostMeetingData
    ): DisplayItem {
        // A non-null bookedMeeting takes this branch, with its status built from the event id, the
        // details and the conflict flag. The wrapper is never null, so the slot fallback runs only
        // when nothing is booked.
        return hostMeetingData.bookedMeeting?.let { meeting ->
            val meetingDetails = scheduleBookedMeetingWithConflictsStatusCreator.create(
                eventId,
                meeting.details,
                meeting.hasConflicts
            )
            MeetingWrapper(meetingDetails, hostMeetingData.startDateTime.withZoneSameInstant(timezoneSetting.zoneId))
        } ?: convertToSlot(eventId, hostMeetingData, timezoneSetting)
    }
}
