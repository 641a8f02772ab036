package com.valsafen.android.internal.meetingdata

/** A participant's answer to a meeting invitation. */
enum class ParticipantStatus { PENDING, ACCEPTED, DECLINED }
