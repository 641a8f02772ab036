package com.valsafen.android.internal.models

import com.dravono.apps.feature.meetings.MeetingStatus
import com.valsafen.android.internal.explanations.Explanation
import com.valsafen.android.internal.schedule.MeetingScheduleStatus

/** The head of a meeting: when and where, whether it takes place, the viewer's answer and what the viewer can do. */
data class MeetingHeaderItem(
    val meetingTime: String,
    val detailedLocation: DetailedMeetingLocation,
    val cancelAndTimeStatus: MeetingCancelAndTimeStatus,
    val hasHostVideoCallUrl: Boolean,
    val userStatus: MeetingStatus,
    val roundtableAction: RoundtableAction,
    val audioUrlDisplayed: Boolean,
    val hasUserConflictInAgenda: Boolean,
    val explanations: List<Explanation>,
    val meetingScheduleStatus: MeetingScheduleStatus,
) : MeetingItem
