package com.valsafen.android.internal.meetingrequest

/** The list is pulled to load again. */
object RefreshEvent : MeetingRequestEvent
