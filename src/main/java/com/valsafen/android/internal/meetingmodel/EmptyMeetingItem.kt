package com.valsafen.android.internal.meetingmodel

/** The whole list of a meeting that could not be found. */
object EmptyMeetingItem : EmptyParticipantItem()
