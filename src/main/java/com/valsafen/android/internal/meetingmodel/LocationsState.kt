package com.valsafen.android.internal.meetingmodel

/** Where the meeting is: a spot at the venue (that the map may show) or online. */
sealed class LocationsState {
    data class Physical(val text: String, val canShowOnMap: Boolean) : LocationsState()
    data class Virtual(val text: String) : LocationsState()
}
