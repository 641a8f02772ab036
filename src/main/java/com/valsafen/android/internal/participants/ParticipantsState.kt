package com.valsafen.android.internal.participants

/** The meeting participants' state under the name the activity rows use. */
typealias ParticipantsState = com.valsafen.android.internal.meeting.MeetingParticipantsState
