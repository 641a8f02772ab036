/*
 * Turns a meeting place into a location model with display text from PlaceTextGenerator: online
 * places become Online, and all others become InPerson.
 */
package com.valsafen.android.internal.generators2

import com.valsafen.android.internal.locations.MeetingPlace
import com.valsafen.android.internal.maps.MapEventView
import com.valsafen.android.internal.models.DetailedMeetingLocation
import com.valsafen.android.internal.places.PlaceTextGenerator

class MeetingLocationGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val placeTextGenerator: PlaceTextGenerator
) {
    fun generate(meetingPlace: MeetingPlace, mapEventView: MapEventView?): DetailedMeetingLocation {
        val locationText = placeTextGenerator.generate(meetingPlace)
        return if (meetingPlace.isOnline()) {
            DetailedMeetingLocation.Online(locationText)
        } else {
            // Only whether a map event view is present is kept, as hasWaypoint; online places
            // ignore it entirely.
            val hasWaypoint = mapEventView != null
            DetailedMeetingLocation.InPerson(locationText, hasWaypoint)
        }
    }
}
