package com.valsafen.android.internal.meetingmodel

/** A row of the meeting screen's list. */
interface MeetingListItem
