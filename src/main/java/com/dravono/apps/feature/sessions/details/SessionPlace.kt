package com.dravono.apps.feature.sessions.details

/** Where a session takes place: nowhere given, a named place, or a place on the venue's map. */
sealed class SessionPlace {
    object None : SessionPlace()

    data class Text(val name: String) : SessionPlace()

    data class WithMap(val name: String) : SessionPlace()
}

typealias PlaceInfo = SessionPlace
