package com.dravono.apps.feature.meetings.upcomingmeetings

import com.valsafen.android.internal.bookedmeeting.ParticipantBookedMeeting

/** A meeting to answer, with the event person who answers it. */
data class MeetingAction(val eventPersonId: String, val meeting: ParticipantBookedMeeting)
