package com.valsafen.android.internal.meetingmodel

/** Says that there is nothing to show. */
open class EmptyParticipantItem : MeetingListItem
