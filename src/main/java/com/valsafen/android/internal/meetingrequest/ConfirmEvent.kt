package com.valsafen.android.internal.meetingrequest

/** The invitation [requestId] is accepted. */
data class ConfirmEvent(val requestId: String) : MeetingRequestEvent
