package com.valsafen.android.internal.upcomingmeetings

import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingActivityContext
import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingsViewModel

/** Builds the upcoming meetings view model for what the screen was opened for. */
fun interface UpcomingMeetingsViewModelCreator {
    fun create(context: UpcomingMeetingActivityContext): UpcomingMeetingsViewModel
}
