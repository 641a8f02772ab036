package com.valsafen.android.internal.models

/** Where a meeting is, as its head shows it. */
sealed class DetailedMeetingLocation {
    data class Online(val text: String) : DetailedMeetingLocation()
    data class InPerson(val text: String, val hasWaypoint: Boolean) : DetailedMeetingLocation()
}
