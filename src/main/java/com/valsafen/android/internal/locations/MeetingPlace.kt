package com.valsafen.android.internal.locations

import com.valsafen.android.internal.maps.MapEventView

/** Where a meeting takes place: a named spot at the venue (shown on the map when it has a view), or online at a link. */
data class MeetingPlace(val name: String?, val url: String?, val mapEventView: MapEventView? = null, val id: String? = null) {
    fun isOnline(): Boolean = url != null
}
