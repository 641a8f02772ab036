package com.valsafen.android.internal.models

import com.valsafen.android.internal.feedback.Rating

/** The viewer's rating of a meeting that is over. */
data class RatedMeetingItem(val rating: Rating) : MeetingItem
