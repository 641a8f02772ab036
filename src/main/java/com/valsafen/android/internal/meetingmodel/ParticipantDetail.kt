package com.valsafen.android.internal.meetingmodel

/** A row of an exhibitor taking part. */
interface ParticipantDetail : MeetingListItem {
    val exhibitor: ExhibitorRef

    data class ExhibitorRef(val id: String)
}
