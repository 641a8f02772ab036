package com.valsafen.android.internal.meetingmodel

/** The title of the participant section. */
object ContentItem : MeetingListItem
