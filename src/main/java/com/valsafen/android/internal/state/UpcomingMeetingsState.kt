package com.valsafen.android.internal.state

import com.dravono.apps.feature.meetings.upcomingmeetings.UpcomingMeetingComponent

/** The upcoming meetings screen: loading while [isLoading]; [content] is null before the first answer. */
data class UpcomingMeetingsState(
    val isLoading: Boolean = false,
    val content: UpcomingMeetingComponent? = null,
)
