package com.valsafen.android.internal.meetingdata

/** The viewer's meeting slots at an event, and the exhibitor the viewer hosts meetings for, if any. */
data class MyMeetingsData(val eventId: String, val exhibitor: Exhibitor?, val hostMeetings: List<HostMeetingItem>) {
    data class Exhibitor(val id: String, val logoUrl: String?)
}
