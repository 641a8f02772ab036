package com.valsafen.android.internal.places

import com.valsafen.android.internal.locations.MeetingPlace
import javax.inject.Inject

/** The text of a meeting's place: its name, else its link. */
class PlaceTextGenerator @Inject constructor() {
    fun generate(place: MeetingPlace): String = place.name ?: place.url.orEmpty()
}
