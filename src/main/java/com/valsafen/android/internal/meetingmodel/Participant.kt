package com.valsafen.android.internal.meetingmodel

/** A row of a person taking part. */
interface Participant : MeetingListItem {
    val person: MeetingPerson
}
