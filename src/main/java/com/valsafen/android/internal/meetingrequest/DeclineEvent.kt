package com.valsafen.android.internal.meetingrequest

/** The invitation [requestId] is declined. */
data class DeclineEvent(val requestId: String) : MeetingRequestEvent
