/*
 * Builds the header item of a meeting detail view from one MeetingDetails record and two facts
 * passed in by the caller: the manage-meeting URL and whether the user's agenda has a conflict.
 * Each header field comes from one helper or from a simple null check, and the helpers are called
 * one after another on values read from the same record. The start and end times feed three of
 * them: the time text, the cancel/time status and the roundtable action.
 */
package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.common.MeetingScheduleStatusGenerator
import com.valsafen.android.internal.common.TimeTextGenerator
import com.valsafen.android.internal.explanations.ExplanationsDomainModelConverter
import com.valsafen.android.internal.meetingdata.MeetingDetails
import com.valsafen.android.internal.models.MeetingHeaderItem
import com.valsafen.android.internal.time.DateRange

class MeetingHeaderGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val meetingCancelAndTimeStatusGenerator: MeetingCancelAndTimeStatusGenerator,
    private val detailedMeetingLocationGenerator: MeetingLocationGenerator,
    private val roundtableActionResolver: RoundtableActionResolver,
    private val meValidator: MeValidator,
    private val userStatusGenerator: UserStatusGenerator,
    private val explanationsDomainModelConverter: ExplanationsDomainModelConverter,
    private val meetingScheduleStatusGenerator: MeetingScheduleStatusGenerator,
    private val timeTextGenerator: TimeTextGenerator
) {
    suspend fun generateMeetingHeader(
        data: MeetingDetails,
        manageMeetingUrl: String?,
        hasUserAgendaConflict: Boolean
    ): MeetingHeaderItem {
        val timeText = timeTextGenerator.generate(
            data.timeZone(), DateRange(data.startDateTime(), data.endDateTime())
        )
        val detailedLocation = detailedMeetingLocationGenerator.generate(
            data.place(), data.mapEventView()
        )
        val cancelAndTimeStatus = meetingCancelAndTimeStatusGenerator.generate(
            data.status(), data.startDateTime(), data.endDateTime()
        )
        // The roundtable action depends on whether MeValidator says the organizer is the current
        // user, whether the place is online, the status, the time window and the roundtable data.
        val roundtableAction = roundtableActionResolver.resolve(
            meValidator.isMe(data.organizer()),
            data.place().isOnline(),
            data.status(),
            data.startDateTime(),
            data.endDateTime(),
            data.roundtable()
        )
        // Only the presence of the URL matters here; the URL itself is not stored in the header.
        val hasHostVideoCallUrl = manageMeetingUrl != null
        val userStatus = userStatusGenerator.generate(data)
        // Like the video call flag, audio is reduced to whether an audio URL exists.
        val audioUrlDisplayed = data.audioUrl() != null
        val explanations = explanationsDomainModelConverter.convert(data.explanations())
        val meetingScheduleStatus = meetingScheduleStatusGenerator.generate(data.schedule())
        return MeetingHeaderItem(
            meetingTime = timeText,
            detailedLocation = detailedLocation,
            cancelAndTimeStatus = cancelAndTimeStatus,
            hasHostVideoCallUrl = hasHostVideoCallUrl,
            userStatus = userStatus,
            roundtableAction = roundtableAction,
            audioUrlDisplayed = audioUrlDisplayed,
            hasUserConflictInAgenda = hasUserAgendaConflict,
            explanations = explanations,
            meetingScheduleStatus = meetingScheduleStatus
        )
    }
}
