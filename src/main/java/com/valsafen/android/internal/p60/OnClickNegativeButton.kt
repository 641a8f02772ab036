package com.valsafen.android.internal.p60

/**
 * Event for the negative button, carrying the id of the meeting it concerns.
 */
internal data class OnClickNegativeButton(
    val meetingId: String
) : ConflictEvent()
