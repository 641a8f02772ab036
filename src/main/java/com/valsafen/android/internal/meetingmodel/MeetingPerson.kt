package com.valsafen.android.internal.meetingmodel

/** A person taking part in a meeting, as its row and profile need it. */
data class MeetingPerson(val id: String, val eventId: String, val userId: String?, val fullName: String, val headline: String?, val imageUrl: String?)
