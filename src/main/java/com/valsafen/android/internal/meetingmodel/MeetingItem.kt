package com.valsafen.android.internal.meetingmodel

import com.dravono.apps.feature.meetings.MeetingStatus
import com.valsafen.android.internal.explanations.Explanation
import com.valsafen.android.internal.schedule.MeetingScheduleStatus

/** The meeting's head row: its time, place, notes, status and actions. */
data class MeetingItem(
    val timeText: String,
    val scheduleStatus: MeetingScheduleStatus,
    val hasTimeConflict: Boolean,
    val meetingStatus: MeetingStatus,
    val locationsState: LocationsState,
    val explanations: List<Explanation>?,
    val showManageSection: Boolean,
    val infoVideo: InfoVideo,
    val calendarEnabled: Boolean,
    val cancelAndTimeStatus: CancelAndTimeStatus,
) : MeetingListItem
