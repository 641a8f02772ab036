package com.valsafen.android.internal.meetingdata

/** A meeting's own status on the API; a canceled meeting stays listed but does not take place. */
enum class MeetingStatus { SCHEDULED, CANCELED }
