package com.valsafen.android.internal.agenda

import java.time.Instant

/**
 * A meeting in the user's agenda. [invitation] is set while the user has not answered the
 * meeting's invitation yet.
 */
data class AgendaMeeting(
    val id: String,
    val title: String,
    val startTime: Instant,
    val endTime: Instant,
    val invitation: Invitation?,
) {
    /** An unanswered invitation to a meeting. */
    data class Invitation(val id: String)
}
