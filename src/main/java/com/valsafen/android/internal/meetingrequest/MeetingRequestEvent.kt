package com.valsafen.android.internal.meetingrequest

/** What the user does on the meeting requests list. */
sealed interface MeetingRequestEvent
